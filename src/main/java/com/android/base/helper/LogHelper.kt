/*
 * Writes to logcat under a fixed tag whatever the Logger switch says; debug joins its parts with
 * no separator.
 */
package com.android.base.helper

import android.util.Log

object LogHelper {
    private const val TAG = "LogHelper"

    @JvmStatic
    fun debug(vararg msg: Any?) {
        Log.d(TAG, msg.joinToString(""))
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
