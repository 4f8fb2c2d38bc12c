/*
 * Template renderer for draw ads: it shows the draw container and the action button, then lets the
 * ad data render into the container.
 */
package com.sm.sbml.ad.render.template

import android.app.Activity
import android.view.ViewGroup
import com.android.base.callback.Callback
import com.android.base.util.ViewUtil
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.R

/**
 * 自渲染 draw 广告
 */
class DrawRenderer : TemplateRenderer() {
    override fun renderContent(
        data: CAdData<*>?,
        activity: Activity?,
        vRoot: ViewGroup,
        imageLoadedCallback: Callback?
    ) {

        ViewUtil.showAll(getDrawContainer(), getActionButton())
        getActionButton()?.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.cc_ad_3,
            0,
            0,
            0
        )
        // Draw rendering is skipped when the layout has no draw container or there is no ad data.
        if (null != getDrawContainer() && null != data) {
            data.renderDraw(getDrawContainer())
        }
    }
}
