package com.android.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new SimpleDateFormat per call keeps this usable from any thread.
 */
object TimeFormat {

    /** Formats [timeMillis] (ms since the epoch) with a SimpleDateFormat [pattern], in local time. */
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
