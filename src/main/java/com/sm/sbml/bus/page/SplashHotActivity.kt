/*
 * Shows a splash ad under the "hotSplash" id and closes the page when the ad ends, when it is
 * cancelled, when it fails to load, or when a timeout passes first. initData starts the ad load
 * and the timeout timer together. A load success cancels the timer, so after that only the ad's
 * own finish or cancel callbacks close the page. The timer, the ad callbacks and the load failure
 * all close through finishSafely, and the countdown field is shared by the timer, the load-success
 * handler and onDestroy.
 */
package com.sm.sbml.bus.page

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.widget.FrameLayout
import com.meltezo.adsdkgroup.model.splash.CAdSplashData
import com.sm.sbml.bus.page.base.BaseActivity
import com.sm.sbml.core.ad.AdRenderRegistry
import com.sm.sbml.ad.callback.AdEventCallback
import com.sm.sbml.remote.RequestCodes
import com.sm.sbml.core.ad.splash.SplashAdManager
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.R

class SplashHotActivity : BaseActivity() {

    // 开屏广告容器
    private var splashContainer: FrameLayout? = null

    // 倒计时工具
    private var countdown: SplashCountdown? = null

    private fun getPlacementId(): String {
        return "hotSplash"
    }

    override fun setLayoutResourceID(): Int {
        return R.layout.layout_splash
    }

    override fun initData() {
        splashContainer = findView(R.id.bannerSplashLayout)

        // The ad load and the timer run at the same time, and whichever outcome comes first
        // decides when the page closes.
        loadSplashAd()
        startCountdown()
        EventTracker.trackPageName(getPlacementId())
    }

    override fun onDestroy() {
        cancelCountdown()
        super.onDestroy()
    }

    private fun loadSplashAd() {
        AdRenderRegistry.reinitialize()
        val splashAd = SplashAdManager.load(
            this,
            getPlacementId(),
            0, splashContainer, RequestCodes.primaryCode,
            object : AdEventCallback {
                override fun onFinish() {
                    finishSafely()
                }

                override fun onCancel() {
                    finishSafely()
                }
            })
        splashAd.setOnLoadSuccess { onSplashLoaded(it) }
        splashAd.setOnLoadFailed { onSplashFailed(it) }
        splashAd.show()
    }

    private fun startCountdown() {
        try {
            if (countdown == null) {
                // CountDownTimer takes milliseconds and the one-second tick does nothing. With a
                // 3000 ms timeout the page closes about three seconds after initData, unless a
                // load success cancels the timer first. The null check keeps repeated calls from
                // starting a second timer.
                countdown = SplashCountdown(BusConfig.getSplashAdTimeOut(), 1000L)
                countdown!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSplashLoaded(data: CAdSplashData?) {
        cancelCountdown()
    }

    private fun onSplashFailed(errorMsg: String?) {
        finishSafely()
    }

    private fun cancelCountdown() {
        if (countdown != null) {
            countdown!!.cancel()
            countdown = null
        }
    }

    private fun finishSafely() {
        // The timer, the ad callbacks and the load failure can all reach this, so finish is
        // skipped once the activity is destroyed.
        if (!isDestroyed) {
            finish()
        }
    }

    inner class SplashCountdown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            finishSafely()
            // Clearing the field after the timer fires lets cancelCountdown in onDestroy skip a
            // timer that has already run.
            countdown = null
        }
    }

    companion object {
        fun start(activity: Activity?) {
            if (activity == null) {
                return
            }
            val intent = Intent(
                activity,
                SplashHotActivity::class.java
            )
            activity.startActivity(intent)
        }
    }
}
