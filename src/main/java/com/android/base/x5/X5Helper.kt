package com.android.base.x5

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

/** Starts the X5 web core; the app's web views fall back to the system WebView until it is ready. */
object X5Helper {
    @JvmStatic
    fun init(context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        QbSdk.initX5Environment(context.applicationContext, null)
    }
}
