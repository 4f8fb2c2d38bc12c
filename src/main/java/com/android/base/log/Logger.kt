package com.android.base.log

import android.util.Log

/** Logcat output; the parts of one message are joined as given (callers put their own spaces). */
object Logger {

    private const val TAG = "Logger"

    @JvmStatic
    fun log(vararg msg: Any?) {
        Log.d(TAG, join(msg))
    }

    @JvmStatic
    fun e(vararg msg: Any?) {
        Log.e(TAG, join(msg))
    }

    internal fun join(msg: Array<out Any?>): String = msg.joinToString("")
}
