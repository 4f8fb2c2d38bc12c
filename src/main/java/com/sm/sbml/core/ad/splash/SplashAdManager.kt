/*
 * Builds a SPLASH config and asks AdSdkManager.loadSplash for the ad. Once it loads, the manager
 * reports success, connects the ad's splash listener to the AdEventCallback, then shows the ad in
 * the container. The companion's load only builds the manager; no request is made until show() is
 * called.
 */
package com.sm.sbml.core.ad.splash

import android.app.Activity
import android.view.ViewGroup
import com.meltezo.adsdkgroup.AdSdkManager
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.config.AdPositions
import com.meltezo.adsdkgroup.model.splash.CAdSplashData
import com.sm.sbml.ad.callback.AdEventCallback

/**
 * A splash ad for a position, shown in the container: show() loads it and shows it once loaded.
 * Its time running out is onFinish, a skip onCancel.
 */
class SplashAdManager private constructor(
    private val activity: Activity,
    private val posName: String,
    private val adPage: Int,
    private val container: ViewGroup?,
    private val code: Int,
    private val callback: AdEventCallback
) {
    private var onLoadSuccess: ((CAdSplashData?) -> Unit)? = null
    private var onLoadFailed: ((String?) -> Unit)? = null

    fun setOnLoadSuccess(listener: (CAdSplashData?) -> Unit) {
        onLoadSuccess = listener
    }

    fun setOnLoadFailed(listener: (String?) -> Unit) {
        onLoadFailed = listener
    }

    fun show() {
        val config = AdPositions.of(posName, code, adPage, AdPositions.SPLASH, 0, 0)
        AdSdkManager.getInstance().loadSplash(activity, config, object : AdCallBack<CAdSplashData> {
            override fun onAdLoad(ad: CAdSplashData) {
                // With no container, the loaded ad goes unused and the load is handled as a
                // failure, so onLoadFailed receives "no splash container".
                val box = container ?: return onAdFail("no splash container")
                // Success is reported before the splash listener is set and before the ad is
                // shown.
                onLoadSuccess?.invoke(ad)
                ad.setSplashListener(object : CAdSplashData.SplashListener {
                    override fun onAdShow() {}

                    override fun onAdClick() {}

                    // Only skip and time-over reach the callback, as onCancel and onFinish; show
                    // and click are ignored.
                    override fun onAdSkip() = callback.onCancel()

                    override fun onAdTimeOver() = callback.onFinish()
                })
                ad.showAd(box)
            }

            override fun onAdFail(msg: String?) {
                // The message may be null and is passed on unchanged.
                onLoadFailed?.invoke(msg)
            }
        })
    }

    companion object {
        fun load(activity: Activity, posName: String, adPage: Int, container: ViewGroup?, code: Int, callback: AdEventCallback) =
            SplashAdManager(activity, posName, adPage, container, code, callback)
    }
}
