package com.android.base.jsbridge

/** Takes the answer to a message the page sent. */
interface JsCallback {
    /**
     * In the bridge, data reaches the page's callback as a string, not as parsed JSON.
     */
    fun onCallBack(data: String)
}
