package com.android.base.common

/** No-argument callback. */
fun interface Callback {
    /**
     * A fun interface, so a Kotlin lambda can stand in for it.
     */
    fun call()
}
