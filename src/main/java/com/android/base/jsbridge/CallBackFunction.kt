package com.android.base.jsbridge

/** The answer path of one bridge message: what it is called with goes back to the page's callback. */
interface CallBackFunction : JsCallback
