/*
 * Logs an ApiException and, when errors may be shown, maps its code to an event report, a toast or
 * both. The result is true for the known codes, or whenever showing is off, and false for any
 * other code, which gets a toast of displayMessage.
 */
package com.sm.sbml.sys.net

import com.android.base.net.exception.ApiException
import com.android.base.util.Toaster
import com.sm.sbml.sys.channel.EventReporter
import java.io.PrintWriter
import java.io.StringWriter

object ApiErrorHandler {

    private fun dumpStackTrace(apiException: ApiException) {
        try {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            // The trace is printed into an in-memory StringWriter rather than to standard error.
            apiException.printStackTrace(printWriter)
            printWriter.flush()
            printWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun handleApiError(
        apiException: ApiException,
        canshowError: Boolean
    ): Boolean {
        apiException.printStackTrace()
        dumpStackTrace(apiException)
        // With showing off, the result is true without any event report or toast.
        if (!canshowError) return true

        // For example, code 1003 reports event_http_no_net and toasts the network-error text,
        // while 1000 only reports and 1002 only toasts.
        return when (apiException.code) {
            1000 -> {
                EventReporter.report("event_http_no_net")
                true
            }
            1002 -> {
                Toaster.show("当前网络不可用，请检查网络连接")
                true
            }
            1001, 1003 -> {
                EventReporter.report("event_http_no_net")
                Toaster.show("网络错误，请稍后重试～")
                true
            }
            1004 -> {
                EventReporter.report("event_time_out")
                true
            }
            401 -> {
                EventReporter.report("event_401")
                true
            }
            else -> {
                Toaster.show(apiException.displayMessage)
                false
            }
        }
    }
}
