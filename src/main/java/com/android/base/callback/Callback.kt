package com.android.base.callback

/**
 * No-argument callback. Callers invoke it as call() or onCall(); both run the same action.
 */
fun interface Callback {
    fun call()

    /**
     * A default member, so lambdas implement only call(); onCall always delegates to it.
     */
    fun onCall() = call()
}
