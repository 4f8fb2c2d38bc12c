package com.android.base.util

import android.util.Log
import com.android.base.log.Logger

object LogUtil {

    private const val TAG = "LogUtil"

    @JvmStatic
    fun d(msg: String) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(msg: String) = d(TAG, msg)

    @JvmStatic
    fun log(vararg msg: Any?) = d(TAG, Logger.join(msg))
}
