package com.sm.sbml.core.ad.controller

import android.app.Activity
import android.view.ViewGroup
import com.meltezo.adsdkgroup.AdSdkManager
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.config.AdPositions
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.core.ad.AdRenderRegistry
import com.sm.sbml.sys.utils.Callback

/**
 * Loads one ad of the given size (dp) for a position as soon as it is created. With auto-show on,
 * it renders the ad into its container itself (a closeable one closes there); the listener hears
 * the loaded ad either way. Once released, a late answer is dropped.
 */
open class PopAdController(
    private val activity: Activity,
    private val posName: String?,
    private val adPage: Int,
    private val container: ViewGroup?,
    private val code: Int,
    private val widthDp: Int,
    private val heightDp: Int,
    private val adType: Int = AdPositions.TEMPLATE
) {
    private var adListener: Callback<CAdData<*>>? = null
    private var errorListener: ((String) -> Unit)? = null
    private var autoShow = true
    private var closeable = true
    private var loading = false
    private var released = false
    private var ad: CAdData<*>? = null

    /**
     * The fields above are declared first, so they hold their defaults when load() runs.
     */
    init {
        load()
    }

    private fun load() {
        loading = true
        val config = AdPositions.of(posName, code, adPage, adType, widthDp, heightDp)
        AdSdkManager.getInstance().loadAd(activity, config, object : AdCallBack<CAdData<*>> {
            override fun onAdLoad(loaded: CAdData<*>) {
                // Cleared even after release, so resume() sees no load on the way.
                loading = false
                // After release the ad is dropped: not stored, not rendered, no listener told.
                if (released) return
                ad = loaded
                // A closeable ad releases this controller when closed, which empties the
                // container.
                if (autoShow) AdRenderRegistry.getRenderer(loaded.renderType)
                    ?.setCloseListener(if (closeable) com.android.base.callback.Callback { release() } else null)
                    ?.render(loaded, activity, container)
                // The listener hears the ad whether or not it was auto-shown.
                adListener?.call(loaded)
            }

            override fun onAdFail(msg: String) {
                loading = false
                if (!released) errorListener?.invoke(msg)
            }
        })
    }

    fun setAdListener(listener: Callback<CAdData<*>>) {
        adListener = listener
    }

    fun setErrorListener(listener: (String) -> Unit) {
        errorListener = listener
    }

    fun setAutoShow(autoShow: Boolean) {
        this.autoShow = autoShow
    }

    fun setCloseable(closeable: Boolean) {
        this.closeable = closeable
    }

    /** The caller renders the ad itself. */
    fun onRender(listener: (CAdData<*>) -> Unit) {
        // Turns auto-show off and replaces any listener set through setAdListener.
        autoShow = false
        adListener = Callback(listener)
    }

    fun onFail(listener: (String) -> Unit) = setErrorListener(listener)

    /** Asks again when back in front with no ad and none on the way. */
    fun resume() {
        // After a failure ad is null and loading false, so this asks again; after release it never
        // does.
        if (!released && ad == null && !loading) load()
    }

    fun release() {
        // Permanent: nothing sets released back to false.
        released = true
        ad = null
        // Removes every view in the container, not only this ad's.
        container?.removeAllViews()
    }

    fun destroy() = release()

    companion object Factory {
        fun create(activity: Activity, posName: String?, adPage: Int, container: ViewGroup?, code: Int, widthDp: Int, heightDp: Int) =
            PopAdController(activity, posName, adPage, container, code, widthDp, heightDp)
    }
}
