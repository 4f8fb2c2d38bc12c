package com.android.base.common

import android.util.Log

/** The global log switch; messages are written to logcat only while it is enabled. */
object Logger {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun debug(tag: String, msg: String?) {
        if (enabled) Log.d(tag, msg.toString())
    }

    fun error(tag: String, msg: String?) {
        if (enabled) Log.e(tag, msg.toString())
    }
}
