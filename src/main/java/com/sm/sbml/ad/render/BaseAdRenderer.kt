/*
 * Base for ad renderers: a subclass draws ad data into a container in render and reports events
 * through three optional listeners. Callers attach listeners with the chaining setters before
 * rendering. Subclasses then call notifyShow and notifyClick, and read the close listener to hand
 * it on to the views they create.
 */
package com.sm.sbml.ad.render

import android.app.Activity
import android.view.ViewGroup
import com.android.base.callback.Callback
import com.meltezo.adsdkgroup.model.CAdData

/**
 * @Description: 广告渲染抽象基类：用于自定义模板渲染、超级渲染公共处理，与关闭事件处理
 */
abstract class BaseAdRenderer {
    private var showListener: Callback? = null                // 展示监听
    private var clickListener: Callback? = null               // 点击监听
    private var closeListener: Callback? = null               // 关闭监听


    /**
     * Hook run each time a close listener is set; it does nothing here.
     */
    protected fun onInit() {

    }

    /**
     * 抽象渲染方法
     *
     * @param adData        广告
     * @param activity      当前Activity
     * @param vAdContainer  承载广告的容器
     */
    abstract fun render(adData: CAdData<*>?, activity: Activity?, vAdContainer: ViewGroup?)

    protected fun notifyShow() {
        if (null != showListener) {
            showListener!!.call()
        }
    }

    protected fun notifyClick() {
        clickListener?.call()
    }

    protected fun getCloseListener(): Callback? {
        return closeListener
    }

    /**
     * Returns this so the setters can be chained.
     */
    fun setCloseListener(closeListener: Callback?): BaseAdRenderer {
        this.closeListener = closeListener
        onInit()
        return this
    }

    fun setShowListener(showListener: Callback?): BaseAdRenderer {
        this.showListener = showListener
        return this
    }

    fun setClickListener(clickListener: Callback?): BaseAdRenderer {
        this.clickListener = clickListener
        return this
    }

}
