/*
 * Template renderer for video ads: for CAdDataTTAdNative data with an entity, it adds the SDK's ad
 * view to the video container. It then shows the ad logo for any data that carries one.
 */
package com.sm.sbml.ad.render.template

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.android.base.callback.Callback
import com.android.base.util.LogUtil
import com.android.base.util.ViewUtil
import com.meltezo.adsdkgroup.model.CAdData
import com.meltezo.adsdkgroup.model.CAdDataTTAdNative
import com.sm.sbml.R

/**
 * 自渲染： tt视频
 */
class TtVideoRenderer : TemplateRenderer() {
    public override fun renderContent(
        data: CAdData<*>?,
        activity: Activity?,
        vRoot: ViewGroup,
        imageLoadedCallback: Callback?
    ) {

        if (data is CAdDataTTAdNative) {
            val adEntity = data.adEntity
            if (adEntity != null) {

                LogUtil.log(TemplateRenderer.TAG, "TTVideo")
                val adView: View = adEntity.getAdView()
                // Falls back to ad_container when rl_tt_video is absent; the container is shown
                // here because bindViews hides rl_tt_video.
                val videoContainer = vRoot.findViewById<RelativeLayout>(R.id.rl_tt_video)
                    ?: vRoot.findViewById<RelativeLayout>(R.id.ad_container)
                ViewUtil.show(videoContainer)
                //将广告view添加到container容器中
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The ad view fills the container and is centered within it.
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                videoContainer!!.addView(adView, params)
            }

        }
        //处理Logo
        val adLogo: ImageView = vRoot.findViewById(R.id.ad_icon)
        // As in TtImageRenderer, a missing logo leaves ad_icon as bindViews set it.
        if (null != data?.adLogo) {
            ViewUtil.show(adLogo)
            adLogo.setImageBitmap(data.adLogo)
        }
    }

}
