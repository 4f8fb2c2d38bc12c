package com.sm.sbml.core.drama

/** Sent on the in-app channel when the drama SDK has finished starting (DramaActivity waits for it). */
class SdkInitEvent(private val success: Boolean) {
    /**
     * False when the drama SDK failed to start.
     */
    fun isSuccess() = success
}
