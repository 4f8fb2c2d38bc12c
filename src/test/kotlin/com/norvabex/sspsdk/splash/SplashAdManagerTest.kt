/*
 * Checks SplashAdManager's load path and SplashAd's countdown, skip, close and click handling,
 * using Robolectric's main looper clock and the SDK's single worker. Load results reach
 * loadListener and interaction results reach interaction, and both append to calls, so each test
 * asserts the full ordered list to show nothing extra fired. blockWorker holds the worker so a
 * test can let the load timeout run first or inject a response itself. Two drainWorker calls then
 * run what the released tasks queued.
 */
package com.norvabex.sspsdk.splash

import android.os.Looper
import com.norvabex.sspsdk.IQYNative
import com.norvabex.sspsdk.IQySplash
import com.norvabex.sspsdk.QyAdSlot
import com.norvabex.sspsdk.constant.ActionType
import com.norvabex.sspsdk.core.model.AdData
import com.norvabex.sspsdk.core.model.AdResponse
import com.norvabex.sspsdk.core.roll.ClickEvent
import com.norvabex.sspsdk.executor.TaskExecutor
import com.norvabex.sspsdk.drainWorker
import com.norvabex.sspsdk.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class SplashAdManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private var loaded: IQySplash? = null
    private val loadListener = object : IQYNative.SplashAdListener {
        override fun onTimeout() { calls += "timeout" }
        override fun onError(code: Int, msg: String) { calls += "error $code" }
        override fun onSplashAdLoad(splash: IQySplash) { loaded = splash; calls += "loaded" }
    }
    private val interaction = object : IQySplash.IAdInteractionListener {
        override fun onAdTimeOver() { calls += "timeOver" }
        override fun onAdSkip() { calls += "skip" }
        override fun onAdClick() { calls += "click" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Waits for the first load callback and expects it to be a success, since loaded is
     * dereferenced without a check.
     */
    private fun load(code: String = "splash-1"): SplashView {
        SplashAdManager(context).loadAd(QyAdSlot(code, 500, false, false, false), loadListener)
        waitFor { calls.isNotEmpty() }
        loaded!!.setSplashInteractionListener(interaction)
        return loaded!!.splashView as SplashView
    }

    /** Blocks the SDK's single worker until the returned latch is released. */
    private fun blockWorker() = CountDownLatch(1).also { gate -> TaskExecutor.getExecutor().execute { gate.await() } }

    @Test
    fun loadsAndCountsDownToTimeOver() {
        val view = load()
        assertEquals("Ad splash-1", view.title.text.toString())
        advance(4000)
        // The button shows the seconds left before the word Skip; after 4000 ms, one second
        // remains.
        assertEquals("1 Skip", view.skip.text.toString())
        advance(1000)
        advance(3000) // the load timeout (1380 ms) has passed long ago: it was beaten by the load
        // No timeout follows the successful load, and timeOver fires once.
        assertEquals(listOf("loaded", "timeOver"), calls)
    }

    @Test
    fun skipEndsTheCountdown() {
        load().skip.performClick()
        advance(6000)
        assertEquals(listOf("loaded", "skip"), calls)
    }

    @Test
    fun timeoutBeatsALateAd() {
        val gate = blockWorker()
        SplashAdManager(context).loadAd(QyAdSlot("splash-1", 500, false, false, false), loadListener)
        // The load cannot finish while the worker is blocked, so only the timer can act.
        advance(1379)
        assertEquals(emptyList<String>(), calls)
        advance(1) // a requested 500 ms is raised to 1380 ms
        assertEquals(listOf("timeout"), calls)
        gate.countDown()
        // Each drain waits for the worker's queue and then runs the main looper; the second drain
        // catches tasks queued by the first.
        drainWorker()
        drainWorker()
        // The late response is dropped once the timeout has been reported.
        assertEquals(listOf("timeout"), calls)
        assertNull(loaded)
    }

    @Test
    fun anAdWithoutCreativeIsError9AndNothingElse() {
        val gate = blockWorker()
        val manager = SplashAdManager(context)
        manager.loadAd(QyAdSlot("splash-1", 3000, false, false, false), loadListener)
        // Called while the worker is still blocked, with an ad whose creative is empty.
        manager.onSuccess(AdResponse(listOf(AdData("x", "", "x", "", 5000, 5, null)), 5, 5, true))
        gate.countDown()
        drainWorker()
        drainWorker()
        advance(5000)
        // Error 9 alone: no load, no timeout after the 3000 ms slot timeout, and no countdown end.
        assertEquals(listOf("error 9"), calls)
    }

    @Test
    fun aFailedRequestIsReportedOnce() {
        // An empty code with the third slot flag set; after the error, 3000 ms of fake time show
        // that no timeout follows.
        SplashAdManager(context).loadAd(QyAdSlot("", 500, true, false, false), loadListener)
        waitFor { calls.isNotEmpty() }
        advance(3000)
        assertEquals(listOf("error 1"), calls)
    }

    @Test
    fun aNonSkippableAdIgnoresCloseUntilTheCountdownEnds() {
        // isSkippable is false in the ad's JSON, and the duration is 2000 ms.
        val ad = AdData("a", "placeholder:a", "a", "", 2000, 2, JSONObject().put("isSkippable", false))
        val splash = SplashAd(context, QyAdSlot("a", 500, false, false, false))
        splash.bindAd(ad)
        splash.setSplashInteractionListener(interaction)
        idle() // the view shows: its overlay starts the countdown
        // This close is ignored, since the countdown still has time left.
        splash.onEvent(ClickEvent(ActionType.CLOSE))
        advance(2000)
        // After the countdown has ended, the same close is reported as a skip.
        splash.onEvent(ClickEvent(ActionType.CLOSE))
        assertEquals(listOf("timeOver", "skip"), calls)
    }

    @Test
    fun aHandledClickEndsTheSplashAndAnUnhandledOneDoesNot() {
        val splash = SplashAd(context, QyAdSlot("a", 500, false, false, false))
        splash.bindAd(AdData("a", "placeholder:a", "a", "", 5000, 5, null))
        splash.setSplashInteractionListener(interaction)
        idle()
        // This ad has an empty click URL.
        splash.onEvent(ClickEvent(ActionType.CREATIVE)) // no click target
        assertEquals(emptyList<String>(), calls)
        val linked = SplashAd(context, QyAdSlot("b", 500, false, false, false))
        linked.bindAd(AdData("b", "placeholder:b", "b", "https://example.com/b", 5000, 5, null))
        linked.setSplashInteractionListener(interaction)
        idle()
        // With a click URL, the first creative tap is reported and ends this splash.
        linked.onEvent(ClickEvent(ActionType.CREATIVE))
        linked.onEvent(ClickEvent(ActionType.CREATIVE)) // the finished splash takes no more taps
        linked.onEvent(ClickEvent(ActionType.CLOSE))
        advance(6000)
        assertEquals(listOf("click", "timeOver"), calls) // the time-over is the first ad's
    }
}
