/*
 * Runs Baidu location lookups through one shared tracker and hands each result to the registered
 * callbacks. start() replaces any earlier client with a new configured one, and LocationReceiver
 * gets each result. A good fix stores the coordinates and address and stops the client; a failed
 * one keeps the last values. After each result, the receiver writes latitude and longitude to
 * AppInfo and calls every callback, dropping those that return true. Latitude and longitude sit in
 * the companion, so the static getters return the last good fix, or 0.0 before any.
 */
package com.sm.sbml.helper

import com.android.base.application.BaseApp
import com.android.base.log.Logger
import com.baidu.location.Address
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.sm.sbml.storage.AppInfo
import java.util.ArrayList

/**
 * 百度定位助手，使用Holder单例模式确保只有一个实例存在
 * 负责管理定位客户端的生命周期和回调处理
 */
class LocationTracker private constructor() {

    // 定位回调接口
    interface LocationCallback {
        // 定位成功并拿到地址，返回true，移除当前listener;若定位失败并需要忽略此次结果，返回false；
        fun onLocation(lat: Double, lon: Double, isFailed: Boolean): Boolean
    }

    /**
     * Needs a non-null client, so start() calls it only after creating one. setWifiCacheTimeOut
     * gets 5 * 60 * 1000 = 300000 ms, and coordinates come in the bd09ll type.
     */
    private fun configureClient() {
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        option.setIsNeedAddress(true)
        option.setCoorType("bd09ll")
        option.setScanSpan(0)
        option.setOpenGps(true)
        option.setLocationNotify(true)
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(true)
        option.setWifiCacheTimeOut(5 * 60 * 1000)
        option.setEnableSimulateGps(false)
        client!!.setLocOption(option)
    }

    fun getAddress(): Address? {
        return address
    }

    // 从百度接口返回的定位服务回调
    inner class LocationReceiver : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            val lat = location.latitude
            val lon = location.longitude
            val errorCode = location.locType
            // Double.MIN_VALUE latitude is treated as no fix. In that case latitude, longitude and
            // address keep their earlier values, and the client keeps running.
            if (lat == Double.MIN_VALUE) {
                locationFailed = true
                Logger.e("定位失败, 错误码:", errorCode)
            } else {
                latitude = lat
                longitude = lon
                address = location.address
                locationFailed = false
                // A good fix releases the client, so another result needs a new start().
                stop()
                Logger.log(
                    "##== lbs baidu ",
                    latitude,
                    longitude,
                    errorCode,
                    address?.adcode,
                    address?.province,
                    address?.city,
                    address?.district,
                    address?.street,
                    "listeners: ",
                    callbacks
                )
            }
            // 保存经纬度到全局变量
            AppInfo.setLat(latitude)
            // The coordinates are written even after a failure, so AppInfo gets the previous fix,
            // or 0.0, 0.0 if there was none.
            AppInfo.setLon(longitude)
            // 倒序遍历回调，回调返回true时移除
            for (i in callbacks.size - 1 downTo 0) {
                val listener = callbacks[i]
                // A failed fix, error code 62 or a 0,0 position marks the result as failed, also
                // when the values above were kept from an earlier fix.
                val isFailed = locationFailed || errorCode == 62 || (latitude == 0.0 && longitude == 0.0)
                if (listener.onLocation(latitude, longitude, isFailed)) {
                    callbacks.remove(listener)
                }
            }
        }
    }

    /**
     * 添加定位回调接口
     *
     * @param callback 定位回调接口
     */
    fun addCallback(callback: LocationCallback?) {
        // Null callbacks are ignored, and so is one the list already contains, so each callback is
        // called at most once per result.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun start(): LocationTracker {
        try {
            // Builds a new client on every call, stopping the one before; any exception is only
            // printed, and the tracker is still returned with no locating running.
            stop()
            client = LocationClient(BaseApp.instance())
            // The same LocationReceiver instance is registered on every new client, so all results
            // go to the one callback list.
            client!!.registerLocationListener(listener)
            configureClient()
            client!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * 清理定位回调
     */
    fun clearCallbacks() {
        try {
            // Removes every callback, including ones waiting for a result that has not arrived.
            callbacks.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止定位并释放资源
     */
    fun stop() {
        // Calling it with no client does nothing, which lets start() call it first without a
        // check.
        client?.let {
            it.stop()
            client = null
        }
    }

    // 实例持有者类，确保线程安全的单例
    private object Holder {
        /**
         * The Holder's instance is built the first time the companion reads it, and the companion
         * getter returns that single instance.
         */
        private val instance = LocationTracker()

        fun getInstance(): LocationTracker = instance
    }

    // 定位状态标志
    private var locationFailed = false
    private val listener: LocationReceiver = LocationReceiver()
    private var address: Address? = null // 位置信息

    private var client: LocationClient? = null

    // 定位回调列表
    private val callbacks: MutableList<LocationCallback> = ArrayList()

    companion object {
        // 经纬度
        private var latitude = 0.0
        private var longitude = 0.0

        // 单例实例
        private val instance = Holder.getInstance()

        fun getInstance(): LocationTracker = instance

        /**
         * 获取纬度
         * @return 纬度值
         */
        fun getLatitude(): Double = latitude

        /**
         * 获取经度
         * @return 经度值
         */
        fun getLongitude(): Double = longitude
    }
}
