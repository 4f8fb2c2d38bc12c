/*
 * Null-safe string checks, where null and an empty string both count as empty.
 */
package com.android.base.common

object StringUtil {
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    fun isNotEmpty(s: String?): Boolean = !s.isNullOrEmpty()
}
