package com.sm.sbml.core.ad

import com.meltezo.adsdkgroup.AdSdkManager
import com.sm.sbml.ad.render.BaseAdRenderer
import com.sm.sbml.ad.render.ExpressAdRenderer
import com.sm.sbml.ad.render.template.NativeAdRouter

/**
 * The ad renderers by render type: 3 (template) draws through ExpressAdRenderer, every other type
 * through NativeAdRouter. A screen re-initialises them on create and a login resets them, so no
 * renderer keeps an earlier screen's or user's state.
 */
object AdRenderRegistry {
    /**
     * Keyed by 3 or 0 only, so at most two renderers exist.
     */
    private val renderers = HashMap<Int, BaseAdRenderer>()

    /** Whether the ad SDK is switched on. */
    val isEnabled: Boolean
        get() = AdSdkManager.adSdkEnabled

    /**
     * Every type but 3 shares key 0: types 1 and 2 get the same NativeAdRouter. Made on first use,
     * so never null.
     */
    fun getRenderer(renderType: Int): BaseAdRenderer? =
        renderers.getOrPut(if (renderType == 3) 3 else 0) { if (renderType == 3) ExpressAdRenderer() else NativeAdRouter() }

    fun find(renderType: Int): BaseAdRenderer? = getRenderer(renderType)

    /**
     * Both this and reset clear the map; the next getRenderer makes fresh renderers.
     */
    fun reinitialize() = renderers.clear()

    fun reset() = renderers.clear()
}
