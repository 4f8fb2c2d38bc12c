package com.android.base.util

/** Same output as [com.android.base.log.Logger]. */
object Logger {

    /**
     * Spreads the varargs so each argument arrives separately, not as one array.
     */
    @JvmStatic
    fun log(vararg msg: Any?) = com.android.base.log.Logger.log(*msg)
}
