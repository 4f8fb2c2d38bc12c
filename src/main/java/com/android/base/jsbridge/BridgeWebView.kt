package com.android.base.jsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * An X5 web view whose page talks to the app: page script calls
 * `WebViewJavascriptBridge.send(data, callback)` (or `callHandler(name, data, callback)`), the
 * message reaches the default handler on the main thread, and the handler's answer is handed to
 * the page's callback. [BridgeWebViewClient] puts the `WebViewJavascriptBridge` object into each
 * loaded page.
 */
open class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var defaultHandler: BridgeHandler? = null
    private val main = Handler(Looper.getMainLooper())

    init {
        // The bridge script needs JavaScript; it calls the interface added below.
        settings.javaScriptEnabled = true
        // Visible to every page loaded in this view, under the name AndroidBridge.
        addJavascriptInterface(Receiver(), INTERFACE)
    }

    fun setDefaultHandler(handler: BridgeHandler) {
        defaultHandler = handler
    }

    /** Runs on the main thread; an empty [callbackId] means the page wants no answer. */
    private fun dispatch(data: String, callbackId: String) {
        // With no default handler set, the message is dropped and the page's callback never runs.
        defaultHandler?.handler(data, object : CallBackFunction {
            override fun onCallBack(data: String) {
                // BRIDGE_JS sends an empty id when the page passed no callback, and ids like cb_1
                // otherwise.
                if (callbackId.isEmpty()) return
                // JSONObject.quote makes any text a valid JS string literal. The post lets the
                // handler answer from any thread.
                main.post { evaluateJavascript("WebViewJavascriptBridge._reply(${JSONObject.quote(callbackId)},${JSONObject.quote(data)})", null) }
            }
        })
    }

    /** Called by page script on the web view's own thread. */
    private inner class Receiver {
        @JavascriptInterface
        fun send(data: String?, callbackId: String?) {
            // JavaScript interface calls arrive off the main thread; null arguments become empty
            // strings.
            main.post { dispatch(data ?: "", callbackId ?: "") }
        }
    }

    companion object {
        private const val INTERFACE = "AndroidBridge"

        /** The page side of the bridge; it also fires the WebViewJavascriptBridgeReady event. */
        const val BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},seq=0;" +
            "window.WebViewJavascriptBridge={init:function(){}," +
            "send:function(data,cb){this.callHandler('',data,cb)}," +
            "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++seq);cbs[id]=cb}" +
            "$INTERFACE.send(typeof data==='string'?data:JSON.stringify(data),id)}," +
            "_reply:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data)}};" +
            "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e)})()"
    }
}
