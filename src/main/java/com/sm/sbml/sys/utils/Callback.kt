/*
 * A fun interface, so any Kotlin lambda taking one T converts to it.
 */
package com.sm.sbml.sys.utils

fun interface Callback<T> {
    fun call(t: T)
}
