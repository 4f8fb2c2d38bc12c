/*
 * Keeps one process-wide list of activities so every open screen can be finished in one call. The
 * list lives in the companion, so addActivity and removeActivity on any ActivityStack object,
 * including the shared instance, change the same list.
 */
package com.sm.sbml.sys.utils

import android.app.Activity

class ActivityStack {
    companion object {
        val instance: ActivityStack = ActivityStack()

        /** The forms the callers use (BaseActivity, AppActivity). */
        @JvmName("instanceOf")
        fun getInstance() = instance

        fun exitApp() = finishAll()
        private val activities: MutableList<Activity?> = ArrayList()
        fun finishAll() {
            for (i in activities.indices) {
                if (activities[i] != null) {
                    activities[i]!!.finish()
                }
            }
            activities.clear()
        }
    }

    fun addActivity(activity: Activity?) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity?) {
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }
}
