/*
 * Builds the map of device, app and user fields that network requests carry. Each companion call
 * constructs a new instance, so the lazy map is filled again from AppInfo, UserData and Build
 * every time. Callers may therefore change the map they get without affecting the next call. The
 * black-box and device variants add or overwrite keys on that new map, and the signed and user
 * forms only delegate to them.
 */
package com.sm.sbml.network

import android.os.Build
import android.util.ArrayMap
import com.android.base.application.AppConfig
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.UserData
import com.sm.sbml.sys.utils.UserAgentHelper

class CommonParams private constructor() {

    /**
     * The lazy delegate fills the map on the first getParams() of this instance and returns that
     * same map afterwards.
     */
    private val lazyParams: ArrayMap<String, Any> by lazy {
        ArrayMap<String, Any>().apply {
            put("deviceId", AppInfo.getDeviceId())
            put("brand", Build.MANUFACTURER)
            put("model", Build.MODEL)
            put("bs", "default")
            put("appVersion", "1.0.1")
            put("os", "android")
            put("channel", AppInfo.getOldChannel())
            put("romVersion", "default")
            put("osVersion", Build.VERSION.RELEASE)
            put("pkg", "com.sm.sbml")
            put("pkgId", AppConfig.getInstance().getPkgId())
            put("appId", AppConfig.getInstance().getAppId())
            put("oaid", AppInfo.getOaid())
            put("gps", AppInfo.getLatLon())
            put("accessKey", UserData.getAccessKey())
            put("userAgent", UserAgentHelper.getUserAgent())
            put("product", AppConfig.getInstance().getProduct())
            put("mac", AppInfo.getMac())
        }
    }

    fun getParams(): ArrayMap<String, Any> {
        return lazyParams
    }

    companion object {
        fun getParams(): ArrayMap<String, Any> {
            return CommonParams().getParams()
        }

        fun getBlackBoxParams(): ArrayMap<String, Any> {
            val params = CommonParams().getParams()
            params["blackBox"] = "default"
            return params
        }

        fun getDeviceParams(): ArrayMap<String, Any> {
            return CommonParams().getParams().apply {
                // oaid, mac and product are already in the base map, so these puts replace them
                // with values read again; imei repeats deviceId.
                put("imei", AppInfo.getDeviceId())
                put("oaid", AppInfo.getOaid())
                put("androidId", AppInfo.getAndroidId())
                put("mac", AppInfo.getMac())
                put("product", AppConfig.getInstance().getProduct())
            }
        }

        // The forms the repositories send as headers: signed (with the black box) and the user's
        // device params.
        fun getSignedParams(): ArrayMap<String, Any> = getBlackBoxParams()

        fun getUserParams(): ArrayMap<String, Any> = getDeviceParams()
    }
}
