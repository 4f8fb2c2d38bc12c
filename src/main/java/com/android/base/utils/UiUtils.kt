/*
 * Size conversions from ScreenUtils and visibility setters for one non-null view; GONE also frees
 * its layout space.
 */
package com.android.base.utils

import android.view.View

object UiUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = ScreenUtils.dp2px(dp)

    @JvmStatic
    fun px2dp(px: Int): Int = ScreenUtils.px2dp(px)

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.screenWidth()

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }
}
