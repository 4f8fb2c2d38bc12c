package com.android.base.utils

import com.android.base.common.ToastUtil

/** Short toasts, under the name the request layer calls (ErrorHandler); shown by [ToastUtil]. */
object ToastUtils {
    fun show(msg: String?) = ToastUtil.show(msg)
}
