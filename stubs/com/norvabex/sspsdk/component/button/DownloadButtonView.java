// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.component.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.norvabex.sspsdk.ad.binder.DownloadBinder;

/** A download button: b = idle text, d = corner radius px, a = state binder, c = colour, h = colour while downloading. */
public class DownloadButtonView extends TextView {
    private final GradientDrawable background = new GradientDrawable();
    DownloadBinder binder;
    int downloadingColor;

    public DownloadButtonView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackground(background);
    }

    public void b(String text) {
        setText(text);
    }

    public void d(int radius) {
        background.setCornerRadius(radius);
    }

    public void a(DownloadBinder binder) {
        this.binder = binder;
    }

    public void c(int color) {
        background.setColor(color);
    }

    public void h(int color) {
        downloadingColor = color;
    }
}
