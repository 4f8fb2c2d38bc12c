/*
 * Runs a Runnable once on the io scheduler without waiting for it.
 */
package com.android.base.util

object ThreadUtil {

    @JvmStatic
    fun runAsync(block: Runnable) {
        TaskScheduler.scheduler().scheduleDirect(block)
    }
}
