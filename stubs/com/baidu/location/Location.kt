// Plain stand-in for the Baidu location SDK (a device service, not served): a LocationClient hands on
// Android's LocationManager's last known location to its listeners; there is no address lookup.
package com.baidu.location

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

/** Address parts of a fix (never filled in by this stand-in). */
class Address(
    val adcode: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val street: String? = null,
)

/** One result: on failure latitude and longitude are Double.MIN_VALUE and locType is 62. */
class BDLocation(val latitude: Double, val longitude: Double, val locType: Int, val address: Address? = null)

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation)
}

/** Options: this stand-in gives one fix per start() and only heeds whether GPS may be used. */
class LocationClientOption {
    enum class LocationMode { Battery_Saving }

    var useGps = false
        private set

    fun setOpenGps(open: Boolean) { useGps = open }
    fun setLocationMode(mode: LocationMode) {}
    fun setIsNeedAddress(need: Boolean) {}
    fun setCoorType(type: String) {}
    /**
     * The span is ignored here, so each start() gives one fix. Baidu's SDK repeats the fix at that
     * span.
     */
    fun setScanSpan(span: Int) {}
    fun setLocationNotify(notify: Boolean) {}
    fun setIgnoreKillProcess(ignore: Boolean) {}
    fun SetIgnoreCacheException(ignore: Boolean) {}
    fun setWifiCacheTimeOut(millis: Int) {}
    fun setEnableSimulateGps(enable: Boolean) {}
}

class LocationClient(context: Context) {
    private val appContext = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<BDAbstractLocationListener>()
    private var option = LocationClientOption()
    private var started = false

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun setLocOption(option: LocationClientOption) {
        this.option = option
    }

    /** Posts the newest last known fix of the enabled providers (GPS only when asked for) to the listeners. */
    fun start() {
        started = true
        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = try {
            manager.getProviders(true)
                .filter { option.useGps || it != LocationManager.GPS_PROVIDER }
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        val result = if (fix == null) BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 62)
        else BDLocation(fix.latitude, fix.longitude, 161)
        handler.post {
            if (started) listeners.toList().forEach { it.onReceiveLocation(result) }
        }
    }

    fun stop() {
        started = false
    }
}
