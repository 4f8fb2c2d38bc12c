package com.sm.sbml.sys.proxy

/** Marks the span in which the app reads the device ids right after the phone permission was answered. */
object PermissionProxy {
    /**
     * Volatile, so a change made on one thread is seen by reads on other threads.
     */
    @Volatile
    var isReading = false
        private set

    /**
     * Not counted: after two begins, the first end already clears the flag.
     */
    fun begin() {
        isReading = true
    }

    fun end() {
        isReading = false
    }
}
