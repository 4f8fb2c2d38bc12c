package com.android.base.util

import android.app.ActivityManager
import android.content.Context
import java.io.File

object ProcessUtils {

    /** The name of process [pid], from ActivityManager or else /proc; "" when neither knows it. */
    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String {
        // Checked first; a pid outside this app's processes falls through to /proc.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
        return try {
            // cmdline ends in NUL bytes; trimming all chars <= ' ' removes them.
            File("/proc/$pid/cmdline").readText().trim { it <= ' ' }
        } catch (_: Exception) {
            ""
        }
    }
}
