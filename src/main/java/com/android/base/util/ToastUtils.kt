/*
 * Short toast through ToastUtil; null or empty text shows nothing.
 */
package com.android.base.util

object ToastUtils {

    @JvmStatic
    fun show(msg: String?) = ToastUtil.show(msg)
}
