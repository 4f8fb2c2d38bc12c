/*
 * Builds a FEED position config from the stored size, page and code, and hands it to
 * AdSdkManager.loadAd. The result goes to onLoaded or onError. Unlike PopAdController, nothing
 * loads until load() is called, and the ad is not rendered here.
 */
package com.sm.sbml.core.ad.loader

import android.app.Activity
import com.meltezo.adsdkgroup.AdSdkManager
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.config.AdPositions
import com.meltezo.adsdkgroup.model.CAdData

/** Loads a feed ad of the given size (dp) for a position; the loaded ad goes to the listener. */
class FeedAdLoader private constructor(
    private val activity: Activity,
    private val posName: String?,
    private val adPage: Int,
    private val code: Int,
    private val widthDp: Int,
    private val heightDp: Int
) {
    /**
     * Both listeners are read only when the SDK answers, so setting them after load() but before
     * the answer still works. A listener that is not set drops that result.
     */
    private var onLoaded: ((CAdData<*>) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null

    fun setOnLoaded(listener: (CAdData<*>) -> Unit) {
        onLoaded = listener
    }

    fun setOnError(listener: (String) -> Unit) {
        onError = listener
    }

    /**
     * Each call sends a separate request to the SDK.
     */
    fun load() {
        val config = AdPositions.of(posName, code, adPage, AdPositions.FEED, widthDp, heightDp)
        AdSdkManager.getInstance().loadAd(activity, config, object : AdCallBack<CAdData<*>> {
            override fun onAdLoad(ad: CAdData<*>) {
                onLoaded?.invoke(ad)
            }

            override fun onAdFail(msg: String) {
                onError?.invoke(msg)
            }
        })
    }

    companion object {
        fun create(activity: Activity, posName: String?, adPage: Int, code: Int, widthDp: Int, heightDp: Int) =
            FeedAdLoader(activity, posName, adPage, code, widthDp, heightDp)
    }
}
