package com.android.base.util

/**
 * Integer division truncates: 999 gives "0s", 1000 gives "1s".
 */
object TimeUtil {

    /** Remaining whole seconds, e.g. 15400 gives "15s". */
    @JvmStatic
    fun formatCountdown(millisUntilFinished: Long): String = "${millisUntilFinished / 1000}s"
}
