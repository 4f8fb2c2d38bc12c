package com.android.base.callback

/** Callback that delivers one result value. */
fun interface DCall<T> {
    /**
     * A fun interface, so a Kotlin lambda can supply the result handler.
     */
    fun back(t: T)
}
