package com.sm.sbml.activity

import android.app.Activity

/**
 * Base action performed on an activity.
 */
abstract class ActivityAction {
    /**
     * Handle the specific action for this category
     * @param activity The activity to handle the action on
     */
    abstract fun handle(activity: Activity)
}
