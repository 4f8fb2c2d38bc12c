package com.sm.sbml.core.ad.loader

import android.app.Activity
import com.android.base.common.ToastUtil
import com.meltezo.adsdkgroup.AdSdkManager
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.config.AdPositions
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.sm.sbml.ad.callback.VideoAdCallback

/**
 * Loads a reward video for a position and plays it. Earning the reward reports the ad's ecpm to
 * the callback; closing before that reports a skip and the close listener; a failed load the error
 * listener.
 */
class VideoAdLoader private constructor(
    private val activity: Activity,
    private val posName: String?,
    private val adPage: Int,
    private val callback: VideoAdCallback,
    private val code: Int
) {
    private var onError: ((String) -> Unit)? = null
    private var onClose: (() -> Unit)? = null

    fun setOnError(listener: (String) -> Unit) {
        onError = listener
    }

    fun setOnClose(listener: () -> Unit) {
        onClose = listener
    }

    /** Shows the loading hint while the video loads. */
    fun load(toast: String?) {
        // Shown before the request, whatever its outcome.
        ToastUtil.show(toast)
        // Size 0 by 0: none is given for a reward video.
        val config = AdPositions.of(posName, code, adPage, AdPositions.REWARD, 0, 0)
        AdSdkManager.getInstance().loadRewardVideo(activity, config, object : AdCallBack<CAdVideoData<*>> {
            // A loaded video plays at once.
            override fun onAdLoad(ad: CAdVideoData<*>) = play(ad)

            override fun onAdFail(msg: String) {
                onError?.invoke(msg)
            }
        })
    }

    private fun play(ad: CAdVideoData<*>) {
        // Per play, so each video tracks its own reward.
        var rewarded = false
        ad.setRewardListener(object : CAdVideoData.RewardListener {
            override fun onAdShow() {}

            override fun onAdClick() {}

            override fun onReward() {
                rewarded = true
                // The ecpm is read when the reward is earned.
                callback.videoComplete(ad.ecpm)
            }

            override fun onAdClose() {
                // After a reward, closing reports nothing: no skip, no close listener.
                if (rewarded) return
                callback.videoSkipped()
                onClose?.invoke()
            }
        })
        ad.showAd(activity)
    }

    companion object {
        fun create(activity: Activity, posName: String?, adPage: Int, callback: VideoAdCallback, code: Int) =
            VideoAdLoader(activity, posName, adPage, callback, code)
    }
}
