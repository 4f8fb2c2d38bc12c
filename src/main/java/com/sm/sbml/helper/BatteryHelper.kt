package com.sm.sbml.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

/** The battery task (ne://battery_task): asks the system to stop optimising this app's battery use. */
object BatteryHelper {
    fun request(activity: Activity) {
        val power = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Already exempt: returns without opening the system prompt, so repeated calls do not ask
        // again.
        if (power.isIgnoringBatteryOptimizations(activity.packageName)) return
        // The "package:" URI names this app to the system prompt.
        activity.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
        )
    }
}
