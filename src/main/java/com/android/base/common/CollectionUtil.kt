/*
 * Null-safe emptiness check, where a null collection counts as empty.
 */
package com.android.base.common

object CollectionUtil {
    fun isEmpty(c: Collection<*>?): Boolean = c == null || c.isEmpty()
}
