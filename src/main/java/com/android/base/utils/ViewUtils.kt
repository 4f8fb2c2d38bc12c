/*
 * Forwards dp conversion to ScreenUtils and visibility to ViewUtil, which ignores null views.
 */
package com.android.base.utils

import android.view.View
import com.android.base.util.ViewUtil

object ViewUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = ScreenUtils.dp2px(dp)

    @JvmStatic
    fun show(view: View?) = ViewUtil.show(view)

    @JvmStatic
    fun hide(view: View?) = ViewUtil.hide(view)
}
