/*
 * Template renderer for single-image ads: it logs the type and shows the ad's logo bitmap on
 * ad_icon when one exists, while isImageVisible keeps the image view shown.
 */
package com.sm.sbml.ad.render.template

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import com.android.base.callback.Callback
import com.android.base.util.LogUtil
import com.android.base.util.ViewUtil
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.R

/**
 * 自渲染：  tt自渲染单图
 */
class TtImageRenderer :TemplateRenderer(){
    override fun renderContent(
        data: CAdData<*>?,
        activity: Activity?,
        vRoot: ViewGroup,
        imageLoadedCallback: Callback?
    ) {
        LogUtil.log(TemplateRenderer.TAG, "TTImg")

        val adLogo: ImageView = vRoot.findViewById(R.id.ad_icon)
        // Unlike bindViews, this does not check the ad type; with no logo, the view keeps whatever
        // visibility bindViews gave it.
        if (null != data?.adLogo) {
            ViewUtil.show(adLogo)
            adLogo.setImageBitmap(data.adLogo)
        }

    }


    /**
     * 子类扩展广告视图显示
     */
    override fun isImageVisible(): Boolean {
        return true
    }
}
