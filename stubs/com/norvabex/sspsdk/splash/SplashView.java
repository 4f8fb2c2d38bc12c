// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.constant.ActionType;
import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.core.roll.AdViewListener;
import com.norvabex.sspsdk.core.roll.ClickEvent;

/**
 * The splash ad view: a solid placeholder for the creative, the ad's title and a skip/countdown
 * button. Reports itself ready (onAction(1)) on the main thread once a listener is set; a tap on
 * the ad or on skip goes to the listener as a ClickEvent.
 */
class SplashView extends FrameLayout {
    final TextView title;
    final TextView skip;
    private AdViewListener listener;

    SplashView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x30, 0x60, 0xa0));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        skip = new TextView(context);
        skip.setTextColor(Color.WHITE);
        addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEvent(new ClickEvent(ActionType.CREATIVE));
                }
            }
        });
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEvent(new ClickEvent(ActionType.CLOSE));
                }
            }
        });
    }

    void bind(AdData ad, boolean skippable, QyAdSlot slot) {
        title.setText(ad.getTitle());
        skip.setText(skippable ? "Skip" : "");
    }

    void setViewListener(final AdViewListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAction(1);
            }
        });
    }

    void updateCountdown(int seconds) {
        skip.setText(seconds + " Skip");
    }
}
