package com.sm.sbml.bus.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.base.common.Logger
import com.sm.sbml.bus.page.SplashHotActivity
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.config.ConfigManager
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.analytics.EventTracker
import java.lang.ref.WeakReference

/**
 * Tracks the current activity and the app's foreground and background state, and decides when the
 * hot-start splash may be shown.
 */
class LiftManager(private val myApplication: App) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "【LiftManager】"
    }


    /**
     * Only hotStartRunnable sets this to true, after the app has stayed in the background for
     * hotTime seconds, and onPause clears it.
     */
    private var splashAllowed: Boolean = false
    private var currentActivity: Activity? = null
    private var paused = false
    // 记录应用进入前台的时间戳
    private var lastStartMillis = 0L

    private var handler: Handler? = null


    /**
     * Called when the Activity is created.
     *
     * @param activity            activity
     * @param savedInstanceState  savedInstanceState
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.debug(TAG, "onActivityCreated=" + activity.localClassName)
    }

    /**
     * Part of the {   Application.ActivityLifecycleCallbacks} interface.
     *
     * @param activity   activity
     */
    override fun onActivityStarted(activity: Activity) {
        // The WeakReference is dereferenced at once, so currentActivity holds a strong reference.
        currentActivity = WeakReference(activity).get()
    }

    /**
     * Called when the Activity is destroyed.
     *
     * @param activity activity
     */
    override fun onActivityDestroyed(activity: Activity) {
        // This clears the field whichever activity is destroyed, even one that is not the current
        // activity.
        currentActivity = null
        Logger.debug(TAG, "onActivityDestroyed=" + activity.localClassName)
    }

    /**
     * Called when the Activity is paused.
     *
     * @param activity activity
     */
    override fun onActivityPaused(activity: Activity) {
        Logger.debug(TAG, "onActivityPaused=" + activity.localClassName)
    }

    /**
     * Called when the Activity is resumed.
     *
     * @param activity the activity
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity).get()
        Logger.debug(TAG, "onActivityResumed=" + activity.localClassName)

    }


    /**
     * Called when the Activity state is save.
     *
     * @param activity  activity
     * @param outState  outState
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Called when the Activity is stopped.
     *
     * @param activity   activity
     */
    override fun onActivityStopped(activity: Activity) {
    }


    fun isPaused(): Boolean {
        return paused
    }

    /**
     * 应用启动
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.debug(TAG, "ON_CREATE")
    }

    /**
     * 应用状态：将要展示
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Logger.debug(TAG, "应用展示onStart")
        // onPause uses this start time to report the foreground duration.
        lastStartMillis = System.currentTimeMillis()
        // This runs before the pending timer is cancelled, so splashAllowed already reflects
        // whether the delay elapsed while the app was in the background.
        showSplashIfNeeded()

        // 取消等
        if (handler != null) {
            handler!!.removeCallbacks(hotStartRunnable)
            handler = null
        }
    }


    /**
     * 应用状态：已展示
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Logger.debug(TAG, "应用展示onResume")
        paused = false
    }


    /**
     * 应用状态：将要隐藏
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        splashAllowed = false
        paused = true

        Logger.debug(TAG, "onPause")

        val nowMillis = System.currentTimeMillis()
        // The duration is in milliseconds, for example a start at 1000 and a pause at 61000 report
        // 60000.
        EventTracker.trackAppUse(lastStartMillis, nowMillis, nowMillis - lastStartMillis)
        if (!ChannelChecker.needsSpecialHandling()) {
            val hotStartDelay = BusConfig.hotTime
            Logger.debug(TAG, "多少秒之后可以开屏=$hotStartDelay")
            // A delay of zero or less never schedules the runnable, so the splash stays disabled
            // until a later pause.
            if (hotStartDelay > 0) {
                // 开启定时(X秒之后允许展示开屏标记)
                handler = Handler()
                // 执行一次
                handler!!.postDelayed(hotStartRunnable, hotStartDelay * 1000)
            }
        }
    }


    private fun showSplashIfNeeded() {
        val canShow = canShowSplash()
        Logger.debug(TAG, "是否可以splashHotActivity=$canShow")
        if (canShow && !ConfigManager.getInstance().getConfig().isHotSplashDisabled()) {
            // currentActivity can be null here if an activity was destroyed after canShowSplash
            // checked it.
            SplashHotActivity.start(currentActivity)
        }
    }

    private val hotStartRunnable: Runnable = object : Runnable {
        override fun run() {
            splashAllowed = true
        }
    }

    /**
     * 是否可以
     */
    private fun canShowSplash() = currentActivity != null &&
            currentActivity != null &&
            splashAllowed &&
            !AppInfo.tfCheck


    /**
     * Registers for per-activity callbacks and for process-wide lifecycle events from
     * ProcessLifecycleOwner.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        // 维护程序静置态
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)


    }
}
