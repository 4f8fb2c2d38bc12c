/*
 * Short toasts through ToastUtil, from text or from a string resource read through the application
 * context.
 */
package com.android.base.utils

import androidx.annotation.StringRes
import com.android.base.application.BaseApp
import com.android.base.util.ToastUtil

object ToastUtils {

    @JvmStatic
    fun show(msg: String?) = ToastUtil.show(msg)

    @JvmStatic
    fun showResource(@StringRes id: Int) = ToastUtil.show(BaseApp.instance().getString(id))
}
