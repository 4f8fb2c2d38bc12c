package com.android.base.callback

/** Callback that hands back one value. */
fun interface CallBack<T> {
    /**
     * A fun interface, so a Kotlin lambda can stand in for it.
     */
    fun back(t: T)
}
