/*
 * Gives the io scheduler that TaskScheduler uses for background work.
 */
package com.android.base.utils

import com.android.base.util.TaskScheduler
import io.reactivex.Scheduler

object SchedulerUtils {

    @JvmStatic
    fun io(): Scheduler = TaskScheduler.scheduler()
}
