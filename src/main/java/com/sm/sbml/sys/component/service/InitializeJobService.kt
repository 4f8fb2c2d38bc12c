/*
 * Runs its job off the main thread. onStartJob keeps the parameters and hands doInit, which only
 * logs, to TaskScheduler's scheduler. It returns true so the job stays active until jobFinished is
 * called from that task.
 */
package com.sm.sbml.sys.component.service

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import com.android.base.util.Logger
import com.android.base.util.TaskScheduler

@SuppressLint("NewApi")
class InitializeJobService : JobService() {

    private var params: JobParameters? = null


    private fun doInit() {
        Logger.log( "初始化操作==")
    }

    override fun onStartJob(params: JobParameters): Boolean {
        this.params = params
        Logger.log( "当前线程=" + Thread.currentThread().name)
        TaskScheduler.scheduler().scheduleDirect(Runnable {
            doInit()
            // The job is done: false asks for no reschedule.
            jobFinished(this@InitializeJobService.params, false)
        })
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning false asks the system not to retry the job if it is stopped before finishing.
        return false
    }
}
