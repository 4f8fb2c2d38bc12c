package com.android.base.jsbridge

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** Puts the bridge script into every page [webView] finishes loading. */
open class BridgeWebViewClient(private val webView: BridgeWebView?) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Injected only after loading finishes, so page script must wait for
        // WebViewJavascriptBridgeReady.
        webView?.evaluateJavascript(BridgeWebView.BRIDGE_JS, null)
    }
}
