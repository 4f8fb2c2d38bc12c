// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.ad.binder;

import com.norvabex.sspsdk.component.button.DownloadButtonView;

/** Binds a download button to one ad's download (ad id, apk name). */
public class DownloadBinder {
    final DownloadButtonView button;
    final Object listener;
    String adId;
    String apkName;

    public DownloadBinder(DownloadButtonView button, Object listener) {
        this.button = button;
        this.listener = listener;
    }

    public void bind(String adId, String apkName) {
        this.adId = adId;
        this.apkName = apkName;
    }
}
