/*
 * Screen width and px-to-dp conversion from the system display metrics.
 */
package com.android.base.helper

import android.content.res.Resources

object ScreenHelper {
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Rounds to the nearest dp: 301 px at density 2.0 gives 150.5 + 0.5, so 151.
     */
    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
