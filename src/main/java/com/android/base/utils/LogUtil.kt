/*
 * Debug logs any value's toString(); a null value logs as "null".
 */
package com.android.base.utils

object LogUtil {

    @JvmStatic
    fun log(tag: String, msg: Any?) = com.android.base.util.LogUtil.d(tag, msg.toString())
}
