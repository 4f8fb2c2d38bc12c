/*
 * Opens BrowserActivity through Robolectric with a url extra and drives its WebView through the
 * shadow's stored clients. A policy page that fails falls back once to the bundled asset, and an
 * ad page's failure loads nothing. A non-APK download is handed to another activity, and the
 * activity's lifecycle reaches its observers up to destroy. The one test reuses controller, so
 * each open replaces the controller that the final pause, stop and destroy act on.
 */
package com.sm.sbml.browser

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.sm.sbml.TestBaseApp
import com.sm.sbml.bus.page.browser.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class BrowserActivityTest {

    private lateinit var controller: ActivityController<BrowserActivity>

    private fun open(url: String): Pair<BrowserActivity, WebView> {
        // setup() takes the activity through create, start and resume; controller keeps only the
        // latest one, which is the ad page when it is destroyed.
        controller = Robolectric.buildActivity(BrowserActivity::class.java, Intent().putExtra(BrowserActivity.extraKey, url)).setup()
        val activity = controller.get()
        return activity to activity.findViewById(com.sm.sbml.R.id.browser_webview)
    }

    @Test
    fun aPolicyPageThatFailsFallsBackToTheBundledOneOnce() {
        val (activity, web) = open("https://policy.example/app_privacy.html")
        val view = shadowOf(web)
        assertEquals("https://policy.example/app_privacy.html", view.lastLoadedUrl)
        // The fallback is only checked after progress reaches 100 following the error, so both
        // callbacks are needed in this order.
        view.webViewClient.onReceivedError(web, -2, "offline", "https://policy.example/app_privacy.html")
        view.webChromeClient!!.onProgressChanged(web, 100)
        assertEquals("file:///android_asset/privacy.html", view.lastLoadedUrl)
        // The fallback failing too loads nothing more.
        view.performSuccessfulPageLoadClientCallbacks() // from here a load reports its progress on the main looper
        // Draining the queue first makes the isIdle check below mean that the second failure
        // posted no new load.
        shadowOf(Looper.getMainLooper()).idle()
        view.webViewClient.onReceivedError(web, -2, "offline", "file:///android_asset/privacy.html")
        view.webChromeClient!!.onProgressChanged(web, 100)
        assertTrue("no load started", shadowOf(Looper.getMainLooper()).isIdle)
        // Back after the fallback closes the page rather than returning to the failed load.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // An ad page's failure loads nothing else; a non-APK download goes to a viewer.
        val (ad, adWeb) = open("http://127.0.0.1/ad")
        shadowOf(adWeb).webViewClient.onReceivedError(adWeb, -2, "offline", "http://127.0.0.1/ad")
        shadowOf(adWeb).webChromeClient!!.onProgressChanged(adWeb, 100)
        assertEquals("http://127.0.0.1/ad", shadowOf(adWeb).lastLoadedUrl)
        // A pdf url with an application/pdf type must become the data of the next started
        // activity.
        shadowOf(adWeb).downloadListener.onDownloadStart("http://127.0.0.1/file.pdf", "", "", "application/pdf", 1)
        assertEquals("http://127.0.0.1/file.pdf", shadowOf(ad).nextStartedActivity.dataString)

        // Observers of the page's lifecycle hear its end.
        var destroyed = false
        // The flag only ever turns true, so events after ON_DESTROY cannot clear it.
        ad.lifecycle.addObserver(LifecycleEventObserver { _, e -> destroyed = destroyed || e == Lifecycle.Event.ON_DESTROY })
        controller.pause().stop().destroy()
        assertTrue(destroyed)
    }
}
