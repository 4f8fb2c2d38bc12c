// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.component.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that shows a url's image; here a solid placeholder stands for it. */
public class QYNiceImageView extends ImageView {
    private String url;

    public QYNiceImageView(Context context) {
        super(context);
    }

    public QYNiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(String url) {
        this.url = url;
        setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
