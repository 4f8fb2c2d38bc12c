/*
 * Checks the round trip of the JavaScript bridge on a Robolectric WebView. After page load the
 * client injects the bridge script. A message sent through the AndroidBridge interface reaches the
 * default handler on the main looper. The handler's answer is then evaluated back in the page as a
 * _reply call that names the callback id.
 */
package com.android.base.jsbridge

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeWebViewTest {

    @Test
    fun aPageMessageReachesTheHandlerAndItsAnswerGoesBackToThePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = BridgeWebView(activity)
        val system = shadowOf(webView.view as android.webkit.WebView)
        // Calling onPageFinished by hand triggers the script injection without loading a page.
        BridgeWebViewClient(webView).onPageFinished(webView, "http://127.0.0.1/page")
        assertEquals(BridgeWebView.BRIDGE_JS, system.lastEvaluatedJavascript)

        val received = mutableListOf<String>()
        webView.setDefaultHandler { data, function -> received += data; function.onCallBack("success") }
        // what the page's WebViewJavascriptBridge.send(data, callback) calls
        val bridge = system.getJavascriptInterface("AndroidBridge")
        // The method is looked up by reflection on the object's runtime class, and access is
        // forced so invoke works whatever its visibility.
        val send = bridge.javaClass.getDeclaredMethod("send", String::class.java, String::class.java).apply { isAccessible = true }
        send.invoke(bridge, """{"func":"openWeb"}""", "cb_1")
        // The handler runs through the main looper, so the looper must be idled before the results
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("""{"func":"openWeb"}"""), received)
        assertEquals("""WebViewJavascriptBridge._reply("cb_1","success")""", system.lastEvaluatedJavascript)

        send.invoke(bridge, "ping", "") // sent without a callback: handled, not answered
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, received.size)
        // The last evaluated script is still the first reply, so the empty callback id produced no
        // _reply.
        assertEquals("""WebViewJavascriptBridge._reply("cb_1","success")""", system.lastEvaluatedJavascript)
    }
}
