/*
 * Null-safe check that a collection has elements; null gives false.
 */
package com.android.base.common

object CollectionUtils {
    fun isNotEmpty(c: Collection<*>?): Boolean = c != null && c.isNotEmpty()
}
