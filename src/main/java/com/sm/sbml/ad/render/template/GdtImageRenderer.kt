/*
 * Template renderer for single-image ads that binds a CAdDataGdtNative entity to the layout's
 * gdt_ad_container; other data types get only the common views from bindViews.
 */
package com.sm.sbml.ad.render.template

import android.app.Activity
import android.view.ViewGroup
import com.android.base.callback.Callback
import com.android.base.util.LogUtil
import com.meltezo.adsdkgroup.model.CAdData
import com.meltezo.adsdkgroup.model.CAdDataGdtNative
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.sm.sbml.R

/**
 * gdt 自渲染单图
 */
class GdtImageRenderer : TemplateRenderer() {
    override fun renderContent(
        data: CAdData<*>?,
        activity: Activity?,
        vRoot: ViewGroup,
        imageLoadedCallback: Callback?
    ) {
        if (data is CAdDataGdtNative) {
            LogUtil.log(TemplateRenderer.TAG, "GDTImg")
            // Without an ad entity nothing is bound.
            val nativeUnifiedADData: NativeUnifiedADData = data.adEntity   ?: return

            // Declared non-null, so the layout must contain gdt_ad_container.
            val nativeAdContainer: NativeAdContainer = vRoot.findViewById(R.id.gdt_ad_container)
            // Binds the entity into that container for this activity, with the remaining three
            // arguments null.
            nativeUnifiedADData.bindAdToView(activity, nativeAdContainer, null, null, null)

        }


    }

    override fun isImageVisible(): Boolean {
        return true
    }
}
