/*
 * Shows a short toast through ToastUtil; empty text shows nothing.
 */
package com.android.base.util

object IToast {

    @JvmStatic
    fun show(msg: String?) = ToastUtil.show(msg)
}
