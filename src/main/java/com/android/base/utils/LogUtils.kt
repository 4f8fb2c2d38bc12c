/*
 * Debug logs through util.LogUtil, tagged "LogUtils" unless a tag is given; d(tag, msg) logs null
 * as "null".
 */
package com.android.base.utils

import com.android.base.util.LogUtil

object LogUtils {

    private const val TAG = "LogUtils"

    @JvmStatic
    fun d(msg: String) = LogUtil.d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: Any?) = LogUtil.d(tag, msg.toString())

    @JvmStatic
    fun log(msg: String) = LogUtil.d(TAG, msg)
}
