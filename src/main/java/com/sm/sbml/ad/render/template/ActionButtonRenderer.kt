/*
 * Template renderer that reveals the action button with a leading icon, while isImageVisible keeps
 * the image view shown.
 */
package com.sm.sbml.ad.render.template

import android.app.Activity
import android.view.ViewGroup
import com.android.base.callback.Callback
import com.android.base.util.ViewUtil
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.R

/**
 * 自渲染 图文结合
 */
class ActionButtonRenderer : TemplateRenderer(){
    override fun renderContent(
        data: CAdData<*>?,
        activity: Activity?,
        vRoot: ViewGroup,
        imageLoadedCallback: Callback?
    ) {

        // bindViews hid this button before renderContent runs, so it must be shown again here.
        ViewUtil.show(getActionButton())

        getActionButton()?.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.cc_ad_3,
            0,
            0,
            0
        )
    }

    override fun isImageVisible(): Boolean {
        return true
    }

}
