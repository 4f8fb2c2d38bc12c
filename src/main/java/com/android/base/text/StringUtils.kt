/*
 * Null-or-empty string check, answered by StringUtil.
 */
package com.android.base.text

object StringUtils {

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean = StringUtil.isNotEmpty(s)
}
