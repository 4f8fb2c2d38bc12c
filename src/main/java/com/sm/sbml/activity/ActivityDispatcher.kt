/*
 * Hands a live activity to a single customer-service action, skipping null, destroyed or finishing
 * activities.
 */
package com.sm.sbml.activity

import android.app.Activity

class ActivityDispatcher {
    private val action: ActivityAction = CustomerServiceAction()

    fun dispatch(activity: Activity?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        action?.handle(activity)
    }
}
