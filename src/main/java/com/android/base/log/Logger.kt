package com.android.base.log

import com.android.base.common.Logger as AppLog

/**
 * Logcat output under the app's log switch (common.Logger); the parts of one message are joined
 * as given (callers put their own spaces).
 */
object Logger {

    private const val TAG = "Logger"

    @JvmStatic
    fun log(vararg msg: Any?) = AppLog.debug(TAG, join(msg))

    @JvmStatic
    fun e(vararg msg: Any?) = AppLog.error(TAG, join(msg))

    /**
     * No separator: log("a", 1) writes "a1", and null parts appear as "null".
     */
    internal fun join(msg: Array<out Any?>): String = msg.joinToString("")
}
