/*
 * Checks that ClickThrottle lets the first click through and drops the rest until a full second
 * passes with no click. The computation scheduler is replaced by a TestScheduler, so time moves
 * only when advance() is called, which also idles the main looper. reset() removes the replacement
 * after the test.
 */
package com.sm.sbml.sys.utils

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClickThrottleTest {
    private val clock = TestScheduler()

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun blocksClicksUntilASecondPassesWithoutOne() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val throttle = ClickThrottle()
        var clicks = 0
        val click = object : ClickThrottle.OnClickCallback {
            override fun onClick() { clicks++ }
        }
        fun advance(ms: Long) { clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS); ShadowLooper.idleMainLooper() }

        throttle.onThrottledClick(click)
        throttle.onThrottledClick(click)
        assertEquals(1, clicks)
        advance(800)
        throttle.onThrottledClick(click) // restarts the wait
        advance(800)
        throttle.onThrottledClick(click)
        // 1600 ms have passed since the first click but only 800 since the last one, so this click
        // is still dropped.
        assertEquals(1, clicks)
        advance(1100)
        throttle.onThrottledClick(click)
        // 1100 ms went by without a click, which is more than the one-second wait, so this click
        // counts.
        assertEquals(2, clicks)
    }
}
