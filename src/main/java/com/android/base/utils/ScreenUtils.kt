package com.android.base.utils

import android.content.res.Resources

/** Display size and density, read from the system resources so they work before any Activity. */
object ScreenUtils {

    /**
     * A getter, so each call rereads the current metrics.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun screenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = metrics.heightPixels

    /**
     * Adds 0.5 to round to nearest: 10 dp at density 2.75 gives 28 px.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Int): Int = (px / metrics.density + 0.5f).toInt()
}
