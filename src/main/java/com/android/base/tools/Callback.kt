package com.android.base.tools

/** A plain no-argument callback. */
fun interface Callback {
    fun call()
}
