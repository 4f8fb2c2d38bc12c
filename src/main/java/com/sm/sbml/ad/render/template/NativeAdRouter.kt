/*
 * Chooses a template renderer from the ad's material type and truncated ad type, then delegates
 * drawing to it. The chosen renderer receives this router's close listener. Its image-loaded
 * callback is turned into this router's show notification, so show is reported once the ad image
 * has loaded.
 */
package com.sm.sbml.ad.render.template

import android.app.Activity
import android.view.ViewGroup
import com.android.base.util.LogUtil
import com.android.base.util.ViewUtil
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.ad.render.BaseAdRenderer

/**
 * 自渲染广告分发：按 materialType 与 adType 选择对应的渲染器
 */
class NativeAdRouter : BaseAdRenderer() {
    private var renderer: TemplateRenderer? =
        null         // 按类型选择的自渲染渲染器

    override fun render(
        data: CAdData<*>?,
        activity: Activity?,
        group: ViewGroup?,
    ) {

        // All four arguments are required, and a destroyed activity also stops rendering.
        if (data == null || activity == null || activity.isDestroyed || group == null) return

        val adType: Int = AdTypeUtil.truncateAdType(data.adType)

        val materialType: Int = data.materialType

        ViewUtil.show(group)

        LogUtil.log(
            TAG,
            "类型materialType==" + materialType + "   adType=" + adType + "==广告id=="
        )

        // Cleared first so a renderer from an earlier call is never reused.
        renderer = null
        // Example: materialType 10001 with adType 10021234 truncates to 1002 and picks
        // TtVideoRenderer; any other material type with 1002 picks TtImageRenderer.
        when (materialType) {
            10001 -> {
                when (adType) {
                    1002 -> {
                        renderer = TtVideoRenderer()
                    }                       //视频

                    1021 -> {
                        renderer = DrawRenderer()
                    }
                }
            }
            else -> {
                when (adType) {
                    1002 -> {
                        renderer = TtImageRenderer()

                    }                       //单图

                    1011 -> {
                        renderer = GdtImageRenderer()

                    }                       //单图

                    1021 -> {
                        renderer = ActionButtonRenderer()
                    }
                }
            }
        }

        // An unmatched type leaves no renderer, so nothing is rendered for it.
        if (null != renderer) {
            renderer!!.setCloseListener(getCloseListener())
            renderer!!.show(data, activity, group) { notifyShow() }


        }
    }
    companion object {
        private val TAG: String = "【NativeTypeAd】=="
    }
}
