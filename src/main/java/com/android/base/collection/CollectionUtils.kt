/*
 * Null-safe emptiness checks for Java callers, where a null collection counts as empty.
 */
package com.android.base.collection

object CollectionUtils {

    @JvmStatic
    fun <T> isEmpty(c: Collection<T>?): Boolean = c.isNullOrEmpty()

    @JvmStatic
    fun <T> isNotEmpty(c: Collection<T>?): Boolean = !c.isNullOrEmpty()
}
