/*
 * Sends a caught throwable to Bugly's CrashReport unless ChannelChecker.needsSpecialHandling()
 * returns true, in which case nothing is reported.
 */
package com.sm.sbml.sys.utils

import com.sm.sbml.helper.ChannelChecker
import com.tencent.bugly.crashreport.CrashReport

object ExceptionReporter {
    fun reportException(throwable: Throwable?) {
        if (!ChannelChecker.needsSpecialHandling()) {
            CrashReport.postCatchedException(throwable)
        }
    }
}
