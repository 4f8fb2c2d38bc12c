package com.android.base.util

/**
 * Seconds truncate toward zero; e.g. 1999 ms gives 1.
 */
object TimeManager {

    @JvmStatic
    fun getInstance(): TimeManager = this

    /** Current time in whole seconds since the epoch. */
    fun getCurrentTime(): Int = (System.currentTimeMillis() / 1000).toInt()
}
