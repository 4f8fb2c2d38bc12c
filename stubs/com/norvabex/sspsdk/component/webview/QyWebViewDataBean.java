// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.component.webview;

import com.norvabex.sspsdk.ad.data.AdData;

/** What a landing web view loads: the url and the ad, plus three display options (b, c, d). */
public class QyWebViewDataBean {
    final String url;
    final AdData adData;
    boolean b;
    boolean c;
    boolean d;

    private QyWebViewDataBean(String url, AdData adData) {
        this.url = url;
        this.adData = adData;
    }

    public static QyWebViewDataBean a(String url, AdData adData) {
        return new QyWebViewDataBean(url, adData);
    }

    public void b(boolean value) {
        b = value;
    }

    public void c(boolean value) {
        c = value;
    }

    public void d(boolean value) {
        d = value;
    }
}
