package com.android.base.application

import android.content.Intent
import android.content.IntentFilter
import com.android.base.broadcast.BatteryReceiver

/** Starts the base library's own parts once per process (the battery-state receiver). */
class AppInitializer internal constructor() {

    @Volatile
    private var initialized = false

    /**
     * Synchronized with the flag, so concurrent callers register the battery receiver only once
     * per process.
     */
    @Synchronized
    fun initialize() {
        if (initialized) return
        initialized = true
        BaseApp.instance().registerReceiver(BatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}

val appInitializer = AppInitializer()
