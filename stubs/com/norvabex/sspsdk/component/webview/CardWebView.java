// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.component.webview;

import android.content.Context;
import android.webkit.WebView;

/** The card's landing page: a WebView that loads the bean's url. */
public class CardWebView extends WebView {
    public interface Callback {
        void onExpandChanged(boolean expand);
    }

    private Callback callback;

    public CardWebView(Context context, QyWebViewDataBean bean) {
        super(context);
        if (bean.url != null && !bean.url.isEmpty()) {
            loadUrl(bean.url);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
        destroy();
    }
}
