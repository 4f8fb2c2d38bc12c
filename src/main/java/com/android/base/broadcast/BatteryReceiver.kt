/*
 * Records the charging state and battery percentage from each battery broadcast in companion
 * fields that any code can read but only onReceive writes.
 */
package com.android.base.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/** Keeps the last battery state from ACTION_BATTERY_CHANGED (registered by BaseApp). */
class BatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery also counts as charging.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Example: level 45 of scale 50 gives 90; a missing extra (-1) or a zero scale keeps the
        // previous value.
        if (level >= 0 && scale > 0) batteryLevel = level * 100 / scale
    }

    companion object {
        @JvmStatic
        var isCharging: Boolean = false
            private set

        @JvmStatic
        var batteryLevel: Int = 0
            private set
    }
}
