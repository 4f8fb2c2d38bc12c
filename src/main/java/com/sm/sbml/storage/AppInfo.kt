/*
 * Keeps device, channel, location and city values in the MMKV-backed store named AppInfoData, with
 * each property read and written through a delegate keyed by its own name. The object also builds
 * a "lat,lon" string, resets the city, dumps every field as text, and gives getter and setter
 * functions to callers that use methods instead of properties.
 */
package com.sm.sbml.storage

import com.sm.sbml.storage.mmkv.BaseMmkvStore

/**
 * 应用基础信息（设备标识、定位、归因参数）
 */
object AppInfo : BaseMmkvStore("AppInfoData") {

    var lat by doublePref("lat")
    var lon by doublePref("lon")
    var deviceId by stringPref("deviceId")
    var channel by stringPref("channel")
    var oldChannel by stringPref("oldChannel")
    var androidId by stringPref("androidId")
    var mac by stringPref("mac")
    var tfCheck by boolPref("tfCheck")
    var locked by boolPref("locked")
    var ocpc by boolPref("ocpc")
    var oaid by stringPref("oaid")
    var cityName by stringPref("cityName")

    /**
     * Clears the city by storing an empty string instead of removing the key.
     */
    fun resetCityName() {
        cityName = ""
    }

    /**
     * Joins the two stored doubles with a comma and no space, so lat 30.5 and lon 114.3 give
     * "30.5,114.3".
     */
    fun getLatLon(): String = "$lat,$lon"

    override fun toString(): String {
        return "AppInfoData:\n" +
            "lat:$lat\n" +
            "lon:$lon\n" +
            "deviceId:$deviceId\n" +
            "channel:$channel\n" +
            "oldChannel:$oldChannel\n" +
            "androidId:$androidId\n" +
            "mac:$mac\n" +
            "tfCheck:$tfCheck\n" +
            "locked:$locked\n" +
            "oaid:$oaid\n" +
            "ocpc:$ocpc\n" +
            "cityName:$cityName"
    }

    // The forms the callers use. Those named like a property accessor take another JVM name.
    @JvmName("latOf") fun getLat() = lat
    @JvmName("latTo") fun setLat(value: Double) { lat = value }
    @JvmName("lonOf") fun getLon() = lon
    @JvmName("lonTo") fun setLon(value: Double) { lon = value }
    val latitude get() = lat
    val longitude get() = lon
    @JvmName("deviceIdOf") fun getDeviceId() = deviceId
    @JvmName("channelOf") fun getChannel() = channel
    @JvmName("channelTo") fun setChannel(value: String) { channel = value }
    @JvmName("oldChannelOf") fun getOldChannel() = oldChannel
    @JvmName("oldChannelTo") fun setOldChannel(value: String) { oldChannel = value }
    @JvmName("androidIdOf") fun getAndroidId() = androidId
    @JvmName("macOf") fun getMac() = mac
    @JvmName("oaidOf") fun getOaid() = oaid
    /**
     * Needs no JvmName because the locked property compiles to getLocked and setLocked, so
     * isLocked does not clash with them.
     */
    fun isLocked() = locked
    @JvmName("cityNameOf") fun getCityName() = cityName
}
