/*
 * Debug logs through LogUtil, tagged "LogUtils" unless a tag is given.
 */
package com.android.base.util

object LogUtils {

    private const val TAG = "LogUtils"

    @JvmStatic
    fun log(msg: String) = LogUtil.d(TAG, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = LogUtil.d(tag, msg)
}
