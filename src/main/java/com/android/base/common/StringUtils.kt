/*
 * Null-safe emptiness check that treats null like a string with no characters.
 */
package com.android.base.common

object StringUtils {
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()
}
