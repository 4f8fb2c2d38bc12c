/*
 * Shows a short toast through ToastUtil; empty text is skipped.
 */
package com.android.base.util

object Toaster {

    @JvmStatic
    fun show(msg: String?) = ToastUtil.show(msg)
}
