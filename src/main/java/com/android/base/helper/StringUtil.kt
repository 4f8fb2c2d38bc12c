/*
 * Null-safe string emptiness checks for Java callers.
 */
package com.android.base.helper

object StringUtil {
    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean = !s.isNullOrEmpty()
}
