/*
 * Null-safe string checks: null counts as empty, and two nulls are equal.
 */
package com.android.base.text

object StringUtil {

    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean = !s.isNullOrEmpty()

    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b
}
