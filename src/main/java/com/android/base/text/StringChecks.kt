/*
 * Null-or-empty string checks, answered by StringUtil.
 */
package com.android.base.text

object StringChecks {

    @JvmStatic
    fun isEmpty(s: String?): Boolean = StringUtil.isEmpty(s)

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean = StringUtil.isNotEmpty(s)
}
