/*
 * Null-safe string checks; isEqual is true for two nulls and false for null against any string.
 */
package com.android.base.common

object TextUtil {
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    fun isEqual(a: String?, b: String?): Boolean = a == b
}
