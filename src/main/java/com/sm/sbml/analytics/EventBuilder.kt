/*
 * Collects properties for one analytics event in a JSON object and passes them to the Sensors Data
 * SDK, with the page string as the event name. Callers get a builder from create(), chain put
 * calls, then call track() for a background send or send() directly. Common device and user fields
 * are added at send time, after the caller's values, so a caller key with the same name is
 * overwritten.
 */
package com.sm.sbml.analytics

import com.android.base.application.AppConfig
import com.android.base.application.BaseApp
import com.android.base.broadcast.BatteryReceiver
import com.android.base.utils.TaskExecutor
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.UserData
import org.json.JSONException
import org.json.JSONObject

class EventBuilder private constructor(private val page: String) {

    private val params = JSONObject()

    companion object Factory {
        fun create(page: String): EventBuilder {
            return EventBuilder(page)
        }
    }

    private fun fillCommonParams(): EventBuilder {
        try {
            params.put("userId", UserData.getUserId())
            params.put("channel", AppInfo.getOldChannel())
            params.put("imei", AppInfo.getDeviceId())
            params.put("is_charging", BatteryReceiver.isCharging)
            params.put("battery_level", BatteryReceiver.batteryLevel)
            params.put("is_anonymity", if (UserData.hasWxCode()) 1 else 0)
            // 经纬度都为 0 时 area 记为 2
            if (AppInfo.getLat() == 0.0 && AppInfo.getLon() == 0.0) {
                params.put("area", 2)
            } else {
                // Otherwise area is 1 for a restricted user and 0 if not; for example, lat 31.2
                // with lon 0.0 takes this branch.
                params.put("area", if (UserData.isRestricted()) 1 else 0)
            }
            params.put("lat", AppInfo.getLat())
            params.put("lon", AppInfo.getLon())
            params.put("product", AppConfig.getInstance().getProduct())
            params.put("oaid", AppInfo.getOaid())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun putInt(key: String?, value: Int): EventBuilder {
        try {
            // JSONObject.put throws JSONException on a null key; the exception is printed and the
            // chain goes on without that value.
            params.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun putLong(key: String?, value: Long): EventBuilder {
        try {
            params.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun putObject(key: String?, value: Any?): EventBuilder {
        try {
            // With the Android org.json put, a null value removes any existing mapping for the key
            // instead of storing null.
            params.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun putString(key: String?, value: String?): EventBuilder {
        try {
            params.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun track() {
        // Runs send(false) on TaskExecutor, so the event is queued in the SDK without an explicit
        // flush.
        TaskExecutor.execute {
            send(false)
        }
    }

    fun send(immediate: Boolean) {
        // On such channels nothing is sent and the common params are never filled in.
        if (ChannelChecker.needsSpecialHandling()) {
            return
        }
        fillCommonParams()
        val sdk = SensorsDataAPI.sharedInstance(BaseApp.instance()) ?: return
        sdk.track(page, params)
        if (immediate) {
            // Asks the SDK to upload queued events now, instead of waiting for its own schedule.
            sdk.flush()
        }
    }
}
