/*
 * Debug logging calls that all end in AppLog.debug, under the tag "LogUtil" unless a tag is given.
 */
package com.android.base.util

import com.android.base.common.Logger as AppLog
import com.android.base.log.Logger

/** Logcat output under the app's log switch (common.Logger). */
object LogUtil {

    private const val TAG = "LogUtil"

    @JvmStatic
    fun d(msg: String) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = AppLog.debug(tag, msg)

    @JvmStatic
    fun debug(msg: String) = d(TAG, msg)

    /**
     * Any number of values, nulls included, are joined into one message first.
     */
    @JvmStatic
    fun log(vararg msg: Any?) = d(TAG, Logger.join(msg))
}
