/*
 * Runs a task in the background through ThreadUtil and returns at once.
 */
package com.android.base.utils

import com.android.base.util.ThreadUtil

object TaskExecutor {

    @JvmStatic
    fun execute(block: Runnable) = ThreadUtil.runAsync(block)
}
