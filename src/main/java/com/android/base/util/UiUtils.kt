/*
 * View helpers that forward sizes to ScreenUtils and visibility to ViewUtil, plus null-tolerant
 * view lookup and inflation.
 */
package com.android.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.application.BaseApp
import com.android.base.utils.ScreenUtils

object UiUtils {

    @JvmStatic
    fun findView(parent: View?, id: Int): View? = parent?.findViewById(id)

    @JvmStatic
    fun dp2px(dp: Int): Int = ScreenUtils.dp2px(dp)

    @JvmStatic
    fun px2dp(px: Int): Int = ScreenUtils.px2dp(px)

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.screenWidth()

    /** Inflates [layoutRes], adds it to [parent] (when given) and returns the inflated view. */
    @JvmStatic
    fun inflate(layoutRes: Int, parent: ViewGroup?): View? {
        // With no parent the application context inflates the layout, and with a null root the XML
        // root's layout params are dropped.
        val view = LayoutInflater.from(parent?.context ?: BaseApp.instance()).inflate(layoutRes, parent, false)
        // Adding here instead of inflating with attachToRoot true makes the method return the
        // inflated view, not the parent.
        parent?.addView(view)
        return view
    }

    @JvmStatic
    fun show(view: View?) = ViewUtil.show(view)

    @JvmStatic
    fun hide(view: View?) = ViewUtil.hide(view)
}
