/*
 * Forwards toast requests to ToastUtil for Java callers.
 */
package com.android.base.helper

import com.android.base.common.ToastUtil

object ToastHelper {
    @JvmStatic
    fun show(msg: String?) = ToastUtil.show(msg)
}
