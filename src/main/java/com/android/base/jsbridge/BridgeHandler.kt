package com.android.base.jsbridge

/** Handles a message the page sent through the bridge and answers it through [function]. */
fun interface BridgeHandler {
    /**
     * Called on the main thread; calling function is what answers the page.
     */
    fun handler(data: String, function: CallBackFunction)
}
