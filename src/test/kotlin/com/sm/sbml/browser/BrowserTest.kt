package com.sm.sbml.browser

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import com.android.base.jsbridge.BridgeWebView
import com.android.base.application.BaseApp
import com.sm.sbml.R
import com.sm.sbml.TestBaseApp
import com.sm.sbml.bus.page.AboutActivity
import com.sm.sbml.bus.page.BrowserManorActvity
import com.sm.sbml.helper.AgreementUrls
import com.sm.sbml.helper.EventBusHelper
import com.sm.sbml.activity.ActivityDispatcher
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.UserData
import com.android.base.application.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class BrowserTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The page to load is passed in the url extra.
     */
    private fun browser(url: String): BrowserManorActvity = Robolectric.buildActivity(
        BrowserManorActvity::class.java,
        Intent().putExtra("url", url)
    ).setup().get()

    /** What the page's WebViewJavascriptBridge.send(json, callback) does; returns the reply script. */
    private fun pageSends(activity: BrowserManorActvity, json: String): String? {
        // BridgeWebView wraps a system WebView reached through its view property; the shadow of
        // that inner WebView holds the registered interface and the evaluated scripts.
        val system = shadowOf(activity.findViewById<BridgeWebView>(R.id.webview).view as android.webkit.WebView)
        val bridge = system.getJavascriptInterface("AndroidBridge")
        // The send method is found by name and made accessible, then called as the page's script
        // would call it, with cb_1 as the callback id.
        bridge.javaClass.getDeclaredMethod("send", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, json, "cb_1")
        // The reply is produced through queued main-looper work, so without idling
        // lastEvaluatedJavascript may still hold an earlier value.
        idle()
        return system.lastEvaluatedJavascript
    }

    @Test
    fun pageAsksWhichAppsAreInstalled() {
        // Only this package is installed, so the reply maps it to "1" and the other name to "0".
        shadowOf(BaseApp.instance().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = browser("http://127.0.0.1/h5")
        // pkgNames is itself a JSON array encoded as a string inside the params object.
        val reply = pageSends(
            activity,
            """{"func":"appsIsInstalled","params":{"pkgNames":"[\"com.tencent.mm\",\"com.none.app\"]"}}"""
        )
        assertTrue(reply, reply!!.startsWith("WebViewJavascriptBridge._reply(\"cb_1\""))
        assertTrue(reply, reply.contains("""\"com.tencent.mm\":\"1\"""") && reply.contains("""\"com.none.app\":\"0\""""))

        // getBlackBox replies with the fixed text default.
        assertEquals("""WebViewJavascriptBridge._reply("cb_1","default")""", pageSends(activity, """{"func":"getBlackBox"}"""))
        pageSends(activity, """{"func":"open-web-no-actionbar","params":{"url":"http://127.0.0.1/next"}}""")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("http://127.0.0.1/next", next.getStringExtra("url"))
        // The getter's default is true, so a missing hasBar extra fails this check instead of
        // passing it.
        assertEquals(false, next.getBooleanExtra("hasBar", true))
        pageSends(activity, """{"func":"closeCurPage"}""")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun neLinksRouteInTheAppAndOtherSchemesLeaveIt() {
        val activity = browser("http://127.0.0.1/h5")
        val system = activity.findViewById<BridgeWebView>(R.id.webview).view as android.webkit.WebView
        val client = shadowOf(system).webViewClient
        // The url value arrives percent-encoded; it is decoded and opened in a new
        // BrowserManorActvity, with query parameters such as os=android appended after a question
        // mark.
        assertTrue(client.shouldOverrideUrlLoading(system, "ne://open-web?url=http%3A%2F%2F127.0.0.1%2Fnext"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserManorActvity::class.java.name, next.component!!.className)
        val url = next.getStringExtra("url")!!
        assertTrue(url, url.startsWith("http://127.0.0.1/next?") && url.contains("&os=android&"))
        // the url value is decoded once; links missing a value their route reads open nothing
        assertTrue(client.shouldOverrideUrlLoading(system, "ne://open-web?url=http%3A%2F%2F127.0.0.1%2Fnext%3Fq%3Da%2520b"))
        val encoded = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
        assertTrue(encoded, encoded.startsWith("http://127.0.0.1/next?q=a%20b&"))
        // Each of these links is consumed (true), yet none starts anything, as the null check
        // after the loop shows.
        for (link in listOf("ne://open-web", "ne://check_app_task", "ne://read_task?url=u&inner=1&time=5&taskId=3")) {
            assertTrue(link, client.shouldOverrideUrlLoading(system, link))
        }
        assertNull(shadowOf(activity).nextStartedActivity)

        // An outside scheme is consumed and handed to an ACTION_VIEW intent with the link as data.
        assertTrue(client.shouldOverrideUrlLoading(system, "weixin://dl/business"))
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "weixin://dl/business", outside.action to outside.dataString)
        // An unknown ne route and a plain http link are not consumed, so the WebView loads them
        // itself.
        assertFalse(client.shouldOverrideUrlLoading(system, "ne://not-a-route"))
        assertFalse(client.shouldOverrideUrlLoading(system, "http://127.0.0.1/other"))
        // The tab_lucky route is consumed and finishes the page.
        assertTrue(client.shouldOverrideUrlLoading(system, "ne://tab_lucky"))
        assertTrue(activity.isFinishing)
        // A file no app can view is left alone rather than crashing the page.
        shadowOf(activity.application).checkActivities(true)
        shadowOf(system).downloadListener.onDownloadStart("http://127.0.0.1/a.pdf", "", "", "application/pdf", 1)
    }

    @Test
    fun customerServiceOpensTheKefuPageAndLoginReloadsItWithTheNewUser() {
        // The kefu url and a key naming user 7 are set before dispatch, so the built url carries
        // userId=7.
        BusConfig.kfUrl = "http://127.0.0.1/kf"
        UserData.parseAccessKey("ak_7_old")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ActivityDispatcher().dispatch(host)
        val intent = shadowOf(host).nextStartedActivity
        // The dispatched intent carries browserType 3 and a url built from the kefu url with
        // userId, product and version appended.
        assertEquals(3, intent.getIntExtra("browserType", 0))
        val url = intent.getStringExtra("url")!!
        assertEquals("http://127.0.0.1/kf?userId=7&product=" + AppConfig.getInstance().getProduct() + "&version=1.0.1", url)

        val page = Robolectric.buildActivity(BrowserManorActvity::class.java, intent).setup().get()
        assertEquals("在线客服", page.getActionbar()!!.vTitle.text.toString())
        UserData.parseAccessKey("ak_8_new")
        // A new key and then a login event make the open page reload its url with userId=8,
        // without the page being recreated.
        EventBusHelper.postLoginSuccess()
        val system = shadowOf(page.findViewById<BridgeWebView>(R.id.webview).view as android.webkit.WebView)
        assertEquals("http://127.0.0.1/kf?userId=8&product=" + AppConfig.getInstance().getProduct() + "&version=1.0.1", system.lastLoadedUrl)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreement() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version text comes from the app's version, 1.0.1 here, which is the same value the
        // kefu url carries.
        assertEquals("版本号: 1.0.1", about.findViewById<TextView>(R.id.tv_version).text.toString())
        assertTrue(about.findViewById<TextView>(R.id.company).text.endsWith("\n@All Rights Reserved."))
        about.findViewById<TextView>(R.id.agreement).performClick()
        // Tapping the agreement link starts a page whose url extra is the agreement url.
        assertEquals(AgreementUrls.getAgreementUrl(), shadowOf(about).nextStartedActivity.getStringExtra("url"))
    }
}
