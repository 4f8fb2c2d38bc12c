package com.android.base.x5

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

/**
 * Starts the X5 web core in this process: the main process also lets QbSdk fetch the core when it
 * is missing, other processes load what is there. Web views use the system WebView until then.
 */
object X5Helper {
    @JvmStatic
    fun init(context: Context, isMainProcess: Boolean) {
        // Application context avoids holding an Activity; the null callback means no init result
        // is reported.
        if (isMainProcess) QbSdk.initX5Environment(context.applicationContext, null)
        else QbSdk.preInit(context.applicationContext)
    }
}
