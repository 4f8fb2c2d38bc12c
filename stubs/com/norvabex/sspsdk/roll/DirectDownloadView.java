// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.roll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The "download the app" panel over a finished video ad: the ad's title; a tap goes to the listener. */
public class DirectDownloadView extends TextView {
    public interface DownloadListener {
        void onDownloadClick();
    }

    private DownloadListener listener;

    public DirectDownloadView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick();
                }
            }
        });
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void bind(boolean direct, String appName, String apkName, String title, String appIcon, String creativeId) {
        setText(direct && appName != null && !appName.isEmpty() ? appName : title);
    }
}
