/*
 * Short toast through ToastUtil; null or empty text shows nothing.
 */
package com.android.base.util

object Toasts {

    @JvmStatic
    fun show(msg: String?) = ToastUtil.show(msg)
}
