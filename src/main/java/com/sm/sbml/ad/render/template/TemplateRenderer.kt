/*
 * Shared base for template ads rendered into a layout the caller supplies. show first runs
 * bindViews, which looks up the common views by id and hides the optional containers. It then
 * fills the title, description, image and logo, and registers the root as the click area. After
 * that, renderContent lets a subclass reveal and fill its own views, which must come after
 * bindViews or they would be hidden again. Two hooks decide the close button and the image view,
 * and a stored close listener runs when the close view is clicked.
 */
package com.sm.sbml.ad.render.template

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.base.callback.Callback
import com.android.base.glide.GlideApp
import com.android.base.util.ViewUtil
import com.android.base.view.radius.RadiusTextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.R
import com.sm.sbml.helper.ImageLoader

/**
 * 自渲染广告渲染器
 */
abstract class TemplateRenderer {
    companion object {
        val TAG = "【自渲染广告】"
        /**
         * The close button calls the listener stored by setCloseListener, which NativeAdRouter
         * fills with its close listener.
         */
        private fun onCloseClick(templateRenderer: TemplateRenderer, v: View) {
            if (null != templateRenderer.closeListener) {
                templateRenderer.closeListener?.call()
            }
        }
    }


    /**
     * These view references are refreshed on every bindViews call and stay null until the first
     * one.
     */
    private var closeView: View? = null                   // 关闭
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var imageView: ImageView? = null
    private var logoView: ImageView? = null
    private var actionButton: TextView? = null            // 操作按钮
    private var drawContainer: FrameLayout? = null        // 绘制容器
    /**
     * Read only when the close view is clicked, so it may be set before or after show.
     */
    private var closeListener: Callback? = null             // 关闭按钮点击回调
    protected fun getDrawContainer() = drawContainer

    protected fun getActionButton() = actionButton

    protected fun getImageView() = imageView
    /**
     * 渲染广告
     *
     * @param data      广告
     * @param activity  Activity
     * @param vRoot     承载自渲染的容器
     * @param imageLoadedCallback 图片加载完成回调
     */
    open fun show(data: CAdData<*>?, activity: Activity, vRoot: ViewGroup, imageLoadedCallback: Callback?) {
        bindViews(data, activity, vRoot, imageLoadedCallback) // 绑定视图
        renderContent(data, activity, vRoot, imageLoadedCallback) // 渲染广告内容
    }


    /**
     * 绑定视图
     *
     * @param vRoot      承载自渲染广告的容器
     */
    private fun bindViews(
        data: CAdData<*>?,
        activity: Activity,
        vRoot: ViewGroup,
        imageLoadedCallback: Callback?
    ) {

        // Lookups run against vRoot, so the supplied layout decides which views exist; the
        // nullable fields tolerate missing ids.
        closeView = vRoot.findViewById(R.id.tv_skip)
        //自渲染视图
        titleView = vRoot.findViewById(R.id.iv_title)
        descView = vRoot.findViewById(R.id.iv_desc)
        imageView = vRoot.findViewById(R.id.iv_image)
        logoView = vRoot.findViewById(R.id.ad_icon)
        // These locals are declared non-null, so the layout must contain look, iv_look,
        // gdt_mediaView and rl_tt_video, or this lookup fails.
        val btnClick: RadiusTextView = vRoot.findViewById(R.id.look)

        // 按钮前小图标
        val ivClickImg: ImageView = vRoot.findViewById(R.id.iv_look)

        //gdt视频容器
        val gdtContainer: View = vRoot.findViewById(R.id.gdt_mediaView)

        //tt视频容器
        val videoContainer: ViewGroup = vRoot.findViewById(R.id.rl_tt_video)


        actionButton = vRoot.findViewById(R.id.tv_action)
        drawContainer = vRoot.findViewById(R.id.fl_draw_container)


        // Every optional container starts hidden; renderContent shows whichever one its ad type
        // needs.
        ViewUtil.hideAll(imageView, gdtContainer, videoContainer, actionButton, drawContainer)

        // By default the close button is shown and the image is hidden; subclasses flip this
        // through the two hooks.
        if (isCloseVisible()) ViewUtil.show(closeView)
        else ViewUtil.hide(closeView)
        if (isImageVisible()) ViewUtil.show(imageView)
        else ViewUtil.hide(imageView)


        closeView?.setOnClickListener { v: View -> onCloseClick(this, v) }

        ViewUtil.showAll(ivClickImg, closeView, titleView)

        // A null title or description clears the view's text instead of leaving earlier content.
        descView?.run { text = data?.desc ?: "" }
        titleView?.run { text = data?.title ?: "" }



        imageView?.run {
            // Only lists with more than three URLs use the first one through Glide; both paths
            // call imageLoadedCallback once the image is loaded.
            if (null != data?.imageUrls && data.imageUrls.size > 3) {
                var request = GlideApp.with(activity).load(data.imageUrls[0])
                request.listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide handle the failure itself, and the callback is
                    // not called.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                    // Returning false lets Glide still place the drawable into the image view
                    // after the callback runs.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        imageLoadedCallback?.call()
                        return false
                    }
                }).into(this)

            } else {
                // Lists of three or fewer URLs, or none, use the single imageUrl; the bitmap is
                // set by hand because a custom target receives it.
                ImageLoader
                    .loadImage(activity, data?.imageUrl, object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            getImageView()!!.setImageBitmap(resource)
                            imageLoadedCallback?.call()

                        }
                    })

            }
        }
        // Missing data counts as type 0, which never matches. Example: adType 10023456 truncates
        // to 1002, so the logo bitmap is shown when present.
        val truncateAdType = AdTypeUtil.truncateAdType(data?.adType ?: 0)
        // 1002 为 tt 广告类型
        if (truncateAdType == 1002 && null != data?.adLogo) {
            ViewUtil.show(logoView)
            logoView?.setImageBitmap(data.adLogo)
        } else {
            ViewUtil.hide(logoView)
        }

        // The root goes into both view lists, so the whole container is the click area.
        val clickViewList: MutableList<View> = java.util.ArrayList()
        clickViewList.add(vRoot)
        data?.registerClickView(activity, vRoot, clickViewList, clickViewList)

    }

    /**
     * 子类扩展广告视图显示
     */
    protected open fun isCloseVisible(): Boolean {
        return true
    }

    /**
     * 子类扩展广告视图显示
     */
    protected open fun isImageVisible(): Boolean {
        // ActionButtonRenderer, GdtImageRenderer and TtImageRenderer return true; the video and
        // draw renderers keep false.
        return false
    }


    /**
     * 子类实现各自布局
     */
    protected abstract fun renderContent(
        data: CAdData<*>?,
        activity: Activity?,
        vRoot: ViewGroup,
        imageLoadedCallback: Callback?
    )

    /**
     * 设置关闭按钮点击监听
     */
    open fun setCloseListener(closeListener: Callback?) {
        // Stored for the close view's click handler that bindViews sets up.
        this.closeListener = closeListener
    }
}
