package com.android.base.util

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler for background work. */
object TaskScheduler {

    /**
     * RxJava's shared io pool; it grows as needed, suited to blocking work.
     */
    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()
}
