/*
 * Exercises the ad layer on a real Activity: the AdSdkManager routing, the video, feed and splash
 * loaders, and the renderers picked from AdRenderRegistry. Each test records callbacks into a list
 * or counter and compares the result afterwards, so the order in which callbacks fire is part of
 * what is checked. Results that arrive by callback are awaited with waitFor. Timed behaviour, such
 * as a video running to its end or a splash counting down, is reached by idling the main looper
 * for virtual seconds, so no test waits in real time for it.
 */
package com.sm.sbml.core.ad

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.meltezo.adsdkgroup.AdSdkManager
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.listener.AdEventListener
import com.meltezo.adsdkgroup.model.CAdData
import com.meltezo.adsdkgroup.model.CAdDataGdtNative
import com.meltezo.adsdkgroup.model.CAdDataTTAdNative
import com.meltezo.adsdkgroup.model.Insert.CAdDataGDTInsert
import com.meltezo.adsdkgroup.model.banner.CAdDataTTBanner
import com.meltezo.adsdkgroup.model.splash.CAdDataGdtSplash
import com.meltezo.adsdkgroup.model.splash.CAdDataKsSplash
import com.meltezo.adsdkgroup.model.splash.CAdSplashData
import com.meltezo.adsdkgroup.model.video.CAdDataGDTFullScreenVideoInteraction
import com.meltezo.adsdkgroup.model.video.CAdVideoAqiyiReward
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.meltezo.adsdkgroup.model.video.CAdVideoGdtReward
import com.meltezo.adsdkgroup.model.video.CAdVideoKsFull
import com.meltezo.adsdkgroup.model.video.CAdVideoTTReward
import com.meltezo.adsdkgroup.model.video.CAdVideoZK
import com.norvabex.sspsdk.waitFor
import com.sm.sbml.R
import com.sm.sbml.ad.callback.AdEventCallback
import com.sm.sbml.ad.callback.VideoAdCallback
import com.sm.sbml.core.ad.loader.FeedAdLoader
import com.sm.sbml.core.ad.loader.VideoAdLoader
import com.android.base.application.BaseApp
import com.sm.sbml.core.ad.splash.SplashAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * JUnit makes a new instance for each test method, so every test gets a freshly set-up activity
 * from the field initialisers below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTest.TestApp::class)
class AdsTest {
    /** An app of the base kind, for the toasts. */
    class TestApp : BaseApp() {
        override fun isDebug() = false
        /**
         * The application id is a fixed value for the test app.
         */
        override fun getApplicationId() = "com.sm.sbml"
    }

    /**
     * setup() takes the activity through create, start and resume, so it has a window whose
     * android.R.id.content view the video test searches for the player.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = AdSdkManager.getInstance()

    /**
     * idleFor runs every main-looper task due within the span and moves the clock forward by it.
     * With the default of zero, it runs only the tasks already due. For example, idle(15) lets a
     * fifteen-second playback finish in one call.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** What a load answers: the ad's class, or the failure. */
    private fun <T> answer(load: (AdCallBack<T>) -> Unit): Any {
        // got stays null until one of the callbacks fires, and waitFor keeps polling until then.
        // The result is either a class or the string "fail", so one expectation map can hold both
        // kinds.
        var got: Any? = null
        load(object : AdCallBack<T> {
            // The runtime class is kept instead of the object, so assertEquals compares exact
            // classes. A subclass of CAdVideoData would not match CAdVideoData::class.java.
            override fun onAdLoad(ad: T) { got = ad!!::class.java }
            override fun onAdFail(msg: String) { got = "fail" }
        })
        waitFor { got != null }
        return got!!
    }

    /**
     * Only the ad type varies between requests. Every other argument is the same for each load in
     * this file.
     */
    private fun config(adType: Int) = BaseAdRequestConfig("pos", 7, 0, adType, 1.0)

    @Test
    fun rewardVideoPlaysOnTheSspAndReportsCompletionWithItsEcpmOrASkip() {
        // Callbacks are stored as strings in the order they fire.
        val got = mutableListOf<String>()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Each call creates a loader, starts a load and waits until the loader has added its
        // player view to the activity content.
        fun video() = VideoAdLoader.create(activity, "video", 0, object : VideoAdCallback() {
            override fun videoComplete(ecpm: Int) { got += "complete $ecpm" }
            override fun videoSkipped() { got += "skipped" }
        }, 1004091).apply {
            setOnError { got += "error" }
            setOnClose { got += "close" }
            load("正在加载视频…")
            waitFor { content.childCount > 0 }
        }
        video()
        idle(15)
        // When playback runs untouched, only videoComplete fires, with ecpm 12. No close is
        // reported, and the player view is removed from the content.
        assertEquals(listOf("complete 12"), got)
        assertEquals(0, content.childCount)
        video()
        // The tap comes after five seconds of play, on the second child of the player view.
        idle(5)
        (content.getChildAt(0) as ViewGroup).getChildAt(1).performClick() // the close mark
        idle(15)
        // A tap on the close mark gives videoSkipped and then the close callback, in that order.
        assertEquals(listOf("complete 12", "skipped", "close"), got)
        assertEquals(0, content.childCount)
    }

    @Test
    fun routesEachLoadByItsFourDigitAdType() {
        // Each entry pairs an ad type with the class its load must answer, or with "fail". Type
        // 1001 fails as a reward video but yields CAdSplashData as a splash, so one type can route
        // differently for each load method.
        val reward = mapOf(12001 to CAdVideoAqiyiReward::class.java, 100812 to CAdVideoGdtReward::class.java,
            1055 to CAdVideoZK::class.java, 1015 to CAdVideoTTReward::class.java, 1004 to CAdVideoData::class.java, 1001 to "fail")
        reward.forEach { (type, want) -> assertEquals("reward $type", want, answer<CAdVideoData<*>> { manager.loadRewardVideo(activity, config(type), it) }) }
        val ad = mapOf(1011 to CAdDataGdtNative::class.java, 10672 to CAdDataTTBanner::class.java, 1073 to CAdDataGDTInsert::class.java,
            1017 to CAdDataTTAdNative::class.java, 1002 to CAdData::class.java, 1008 to "fail")
        ad.forEach { (type, want) -> assertEquals("ad $type", want, answer<CAdData<*>> { manager.loadAd(activity, config(type), it) }) }
        val splash = mapOf(1001 to CAdSplashData::class.java, 10061 to CAdDataGdtSplash::class.java, 1071 to CAdDataKsSplash::class.java, 1002 to "fail")
        splash.forEach { (type, want) -> assertEquals("splash $type", want, answer<CAdSplashData> { manager.loadSplash(activity, config(type), it) }) }
        // Full-screen video has no map; its two types are checked one by one.
        assertEquals(CAdDataGDTFullScreenVideoInteraction::class.java, answer<CAdVideoData<*>> { manager.loadFullScreenVideo(activity, config(1084), it) })
        assertEquals(CAdVideoKsFull::class.java, answer<CAdVideoData<*>> { manager.loadFullScreenVideo(activity, config(1019), it) })
        // without an activity nothing is asked for
        assertEquals("fail", answer<CAdVideoData<*>> { manager.loadRewardVideo(null, config(1004), it) })
    }

    @Test
    fun aNullUserPropertyDoesNotCrashItsPermissionReport() {
        // Exceptions are collected from any thread, because the report runs away from the test
        // thread, where a throw would not fail the test by itself.
        val thrown = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        manager.setUserProperty(null)
        Thread.sleep(300) // the report runs on a thread of its own
        assertEquals(listOf<Throwable>(), thrown)
    }

    @Test
    fun feedAdRendersThroughTheNativeRouterAndATemplateThroughTheExpressRenderer() {
        var feed: CAdData<*>? = null
        // setOnLoaded keeps the loaded ad, and the following idle() runs the pending load work so
        // that feed is set before it is used.
        FeedAdLoader.create(activity, "feed", 0, 1001339, 300, 400).apply { setOnLoaded { feed = it }; load() }
        idle()
        val clicks = mutableListOf<String>()
        // The listener logs only show, click and close, so the assertion below shows which of
        // these the renderer triggers.
        feed!!.setAdEventListener(object : AdEventListener {
            override fun onAdShow() { clicks += "show" }
            override fun onADStatusChanged() {}
            override fun onAdClick(view: View?) { clicks += "click" }
            override fun onAdEvent() {}
            override fun onAdSkip() {}
            override fun onAdClose() { clicks += "close" }
            override fun onRenderFail() {}
        })
        // The layout is inflated against a FrameLayout for its layout params but is not attached
        // to it.
        val group = LayoutInflater.from(activity).inflate(R.layout.layout_ad_group, FrameLayout(activity), false) as ViewGroup
        // The renderer is chosen by the ad's renderType. For this feed ad, it fills the title and
        // image views of layout_ad_group, and the title reads "Ad feed", built from the id passed
        // to create.
        AdRenderRegistry.getRenderer(feed!!.renderType)!!.render(feed, activity, group)
        assertEquals("Ad feed", group.findViewById<TextView>(R.id.iv_title).text.toString())
        assertEquals(View.VISIBLE, group.findViewById<View>(R.id.iv_image).visibility)
        // Idling lets the show report fire before the click, which gives the expected order of
        // show, then click. The click adds no close.
        idle()
        group.findViewById<View>(R.id.gdt_ad_container).performClick()
        assertEquals(listOf("show", "click"), clicks)

        var template: CAdData<*>? = null
        // Type 1002 answers the base CAdData class, as the routing test shows, and its renderType
        // leads to a different renderer from the feed ad's.
        manager.loadAd(activity, config(1002), object : AdCallBack<CAdData<*>> {
            override fun onAdLoad(ad: CAdData<*>) { template = ad }
            override fun onAdFail(msg: String) {}
        })
        idle()
        var shown = 0
        var clicked = 0
        val box = FrameLayout(activity)
        // setShowListener and setClickListener return the renderer, so the chain ends in render,
        // which puts one child view into box.
        AdRenderRegistry.getRenderer(template!!.renderType)!!.setShowListener { shown++ }.setClickListener { clicked++ }.render(template, activity, box)
        idle()
        assertEquals(1, shown)
        box.getChildAt(0).performClick()
        assertEquals(1, clicked)
        // The second child of the rendered view shows "Ad pos", built from the position id "pos"
        // given in config.
        assertEquals("Ad pos", ((box.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun hotSplashShowsAndEndsOnFinishCancelOrFailure() {
        val events = mutableListOf<String>()
        // show() is called right after the load starts, before any idling, so the display follows
        // the load's completion.
        fun splash(container: ViewGroup?) = SplashAdManager.load(activity, "hotSplash", 0, container, 1001335, object : AdEventCallback {
            override fun onFinish() { events += "finish" }
            override fun onCancel() { events += "cancel" }
        }).apply {
            setOnLoadSuccess { events += "loaded" }
            setOnLoadFailed { events += "failed" }
            show()
        }
        val container = FrameLayout(activity)
        splash(container)
        idle()
        // Loading fires only the success callback and puts the splash into the container.
        assertEquals(listOf("loaded"), events)
        assertTrue(container.childCount > 0)
        idle(5)
        // Five more seconds end the splash by itself: onFinish fires and the container is emptied.
        assertEquals(listOf("loaded", "finish"), events)
        assertEquals(0, container.childCount)

        splash(container)
        idle(1)
        // Child index 1 is the skip control. Tapping it after one second gives onCancel instead of
        // onFinish.
        container.getChildAt(1).performClick() // skip
        assertEquals(listOf("loaded", "finish", "loaded", "cancel"), events)

        splash(null)
        idle()
        // With no container, the load reports failure through setOnLoadFailed.
        assertEquals("failed", events.last())
    }
}
