/*
 * Checks RollAd's playback order across several ads on the main looper's fake clock: which
 * interaction callbacks fire, in what order and when. roll() builds a RollAd from an AdResponse
 * whose two duration fields both get the total. Every callback is recorded in calls with the ad's
 * 1-based index, and advance() moves the clock so timed steps run.
 */
package com.norvabex.sspsdk.roll

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.norvabex.sspsdk.IQyRoll
import com.norvabex.sspsdk.QyAdSlot
import com.norvabex.sspsdk.core.model.AdData
import com.norvabex.sspsdk.core.model.AdResponse
import com.norvabex.sspsdk.drainWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RollAdTest {
    private val calls = mutableListOf<String>()
    private val listener = object : IQyRoll.IRollAdInteractionListener {
        override fun onAllComplete() { calls += "all" }
        override fun onAdSkipped() { calls += "skipped" }
        override fun onAdComplete(index: Int) { calls += "complete $index" }
        override fun onAdError(index: Int) { calls += "error $index" }
        override fun onAdStart(index: Int) { calls += "start $index" }
        override fun onAdClick(index: Int, actionValue: Int) { calls += "click $index" }
    }

    /**
     * Builds an ad that plays for the given seconds; the creative defaults to a non-empty string,
     * and an empty creative marks an ad to skip.
     */
    private fun ad(id: String, seconds: Int, creative: String = "placeholder:$id") = AdData(id, creative, id, "", 0, seconds, null)

    private fun roll(total: Int, vararg ads: AdData) =
        RollAd(RuntimeEnvironment.getApplication(), AdResponse(ads.toList(), total, total, true), QyAdSlot("roll", 0, false, true, true))
            .also { it.setRollInteractionListener(listener) }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun playsItsAdsInOrderToAllComplete() {
        val roll = roll(30, ad("a", 15), ad("b", 15))
        advance(14)
        assertEquals(listOf("start 1"), calls)
        // 14 + 16 = 30 s, which covers both 15-second ads and equals the roll's total.
        advance(16)
        // the roll's end is told before the last ad's own completion
        assertEquals(listOf("start 1", "complete 1", "start 2", "all", "complete 2"), calls)
        assertEquals(2, roll.adCount)
    }

    @Test
    fun skipsAdsWithoutCreativeAndStopsAtTheTotalDuration() {
        // Ad b has no creative and is passed over, so a and c fill the 30 s total and d never
        // starts, even though the clock runs for 60 s.
        roll(30, ad("a", 15), ad("b", 15, creative = ""), ad("c", 15), ad("d", 15))
        advance(60)
        assertEquals(listOf("start 1", "complete 1", "start 3", "all", "complete 3"), calls)
    }

    @Test
    fun twoErrorsInARowEndTheRollAndCloseSkipsIt() {
        val roll = roll(45, ad("a", 15), ad("b", 15), ad("c", 15))
        val view = roll.rollView as ViewGroup
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view) // shown, as the app shows it
        val thrown = mutableListOf<Throwable>()
        // Collects exceptions thrown on any thread, so a task that fails on the worker shows up in
        // the check below.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        advance(1)
        // Two -1 events in a row give one error callback for ad 1 and then the roll's end, with no
        // second ad started.
        roll.onRollEvent(-1)
        roll.onRollEvent(-1)
        assertEquals(listOf("start 1", "error 1", "all"), calls)
        drainWorker() // the finished roll's view is released on the worker
        Thread.sleep(100) // a task that threw is reported on its dying thread
        assertEquals(listOf<Throwable>(), thrown)
        // Releasing the view leaves the shown container empty.
        assertEquals(0, view.childCount)
        calls.clear()
        val other = roll(30, ad("a", 15))
        advance(1)
        // Event 12 on a playing roll reports a skip without any completion.
        other.onRollEvent(12)
        assertEquals(listOf("start 1", "skipped"), calls)
    }
}
