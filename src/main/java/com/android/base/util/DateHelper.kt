package com.android.base.util

import java.util.Calendar

object DateHelper {

    /**
     * Returns this same object; there is only one instance.
     */
    @JvmStatic
    fun getInstance(): DateHelper = this

    /** Day of the year (1-366) in the device's time zone. */
    fun today(): Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
}
