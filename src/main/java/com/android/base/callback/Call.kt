package com.android.base.callback

/** A hook with no argument. */
fun interface Call {
    /**
     * A fun interface, so a Kotlin lambda can stand in for it.
     */
    fun call()
}
