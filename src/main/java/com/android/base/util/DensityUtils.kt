/*
 * Converts dp to pixels with ScreenUtils' rounding.
 */
package com.android.base.util

import com.android.base.utils.ScreenUtils

object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = ScreenUtils.dp2px(dp)
}
