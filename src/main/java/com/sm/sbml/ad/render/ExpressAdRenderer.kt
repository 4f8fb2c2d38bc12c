/*
 * Renders a template ad by letting the ad data draw itself into the given container, then forwards
 * the SDK's show and click events to the base listeners.
 */
package com.sm.sbml.ad.render

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.android.base.util.ViewUtil
import com.meltezo.adsdkgroup.model.CAdData

/**
 * @Description: 模板广告渲染
 */
class ExpressAdRenderer : BaseAdRenderer() {
    override fun render(adData: CAdData<*>?, activity: Activity?, vAdContainer: ViewGroup?) {
        // Nothing is rendered for missing data or for a missing or destroyed activity; a null
        // container is still passed on.
        if (adData == null || activity == null || activity.isDestroyed)
            return

        ViewUtil.show(vAdContainer)
        adData.renderTemplate(vAdContainer)
        // Only show and click are forwarded; the other events are ignored.
        adData.setAdEventListener(object : com.meltezo.adsdkgroup.listener.AdEventListener {
            override fun onAdShow() {
                this@ExpressAdRenderer.notifyShow()
            }

            override fun onADStatusChanged() {
            }

            override fun onAdClick(view: View?) {
                this@ExpressAdRenderer.notifyClick()
            }

            override fun onAdEvent() {
            }

            override fun onAdSkip() {
            }

            override fun onAdClose() {
            }

            override fun onRenderFail() {
            }
        })

    }

}
