// Plain stand-in for the Kuaishou ad-attribution SDK (not served): no ad attribution happens here, so
// no channel is ever attributed and getChannel gives null.
package com.kwai.monitor.payload

import android.content.Context

object TurboHelper {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
