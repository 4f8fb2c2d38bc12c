/*
 * Collects request parameters into a fastjson JSONObject and stores every value as a string.
 * putBasicParams writes fixed values for the user and channel flags. putFullParams computes those
 * flags from UserData, AppInfo and ChannelChecker, and adds model, user agent, city and mac. Every
 * put method returns the same builder for chaining. Each read of the companion's instance makes a
 * new empty builder.
 */
package com.sm.sbml.helper

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.android.base.application.strategy
import com.android.base.net.NetConfig
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.UserData
import com.sm.sbml.sys.utils.UserAgentHelper

class ParamsBuilder {
    // 用于存储参数的JSONObject
    val params: JSONObject

    // 向参数对象中添加accessKey参数
    fun putAccessKey(): ParamsBuilder {
        put("accessKey", UserData.getAccessKey())
        return this
    }

    // 向参数对象中添加brand参数（设备品牌）
    fun putBrand(): ParamsBuilder {
        put("brand", Build.MANUFACTURER)
        return this
    }

    // 向参数对象中添加channel参数（渠道信息）
    fun putChannel(): ParamsBuilder {
        put("channel", AppInfo.getOldChannel())
        return this
    }

    // 向参数对象中添加一组基本的应用参数
    fun putBasicParams(): ParamsBuilder {
        // Keys are map entries, so writing a key again replaces its value. Here isNewUser,
        // isAnonymous, isPassAndMarket and locked are fixed at 0, 1, 0 and 0.
        putDeviceId()
        putBrand()
        putAppVersion()
        putOs()
        putChannel()
        putRomVersion()
        putOsVersion()
        putAccessKey()
        putUserId()
        putEnv()
        putPkg()
        put("bs", "default")
        put("oaid", AppInfo.getOaid())
        putInt("immersion", 1)
        putInt("appId", strategy().appId())
        put("currentChannel", AppInfo.getChannel())
        putInt("isNewUser", 0)
        putInt("pkgId", strategy().pkgId())
        put("gps", AppInfo.getLatLon())
        putInt("isAnonymous", 1)
        putInt("isPassAndMarket", 0)
        putInt("locked", 0)
        putInt("isPass", 1)
        return this
    }

    // 向参数对象中添加一组完整的应用参数
    fun putFullParams(): ParamsBuilder {
        // Has the same keys as putBasicParams, but the user and channel flags are computed, and
        // five device fields are added at the end.
        putDeviceId()
        putBrand()
        putAppVersion()
        putOs()
        putChannel()
        putRomVersion()
        putOsVersion()
        putAccessKey()
        putUserId()
        putEnv()
        putPkg()
        put("bs", "default")
        put("oaid", AppInfo.getOaid())
        putInt("immersion", 1)
        putInt("appId", strategy().appId())
        put("currentChannel", AppInfo.getChannel())
        putInt("isNewUser", if (UserData.isNewUser()) 1 else 0)
        putInt("pkgId", strategy().pkgId())
        put("gps", AppInfo.getLatLon())
        putInt("isAnonymous", if (UserData.hasWxCode()) 1 else 0)
        // Reports 1 when needsSpecialHandling is false. For example, a vendor channel with the
        // check state on gives 1, and a builtin channel gives 0.
        putInt("isPassAndMarket", if (!ChannelChecker.needsSpecialHandling()) 1 else 0)
        putInt("locked", if (AppInfo.isLocked()) 1 else 0)
        putInt("isPass", 1)
        put("model", Build.MODEL.trim())
        put("userAgent", UserAgentHelper.getUserAgent())
        put("cityName", AppInfo.getCityName())
        put("mac", AppInfo.getMac())
        putInt("isRecord", 0)
        return this
    }

    // 向参数对象中添加deviceId参数
    fun putDeviceId(): ParamsBuilder {
        put("deviceId", AppInfo.getDeviceId())
        return this
    }

    // 向参数对象中添加env参数（环境信息）
    fun putEnv(): ParamsBuilder {
        put("env", NetConfig.env())
        return this
    }

    // 向参数对象中添加os参数（操作系统类型）
    fun putOs(): ParamsBuilder {
        put("os", "android")
        return this
    }

    // 向参数对象中添加osVersion参数（操作系统版本）
    fun putOsVersion(): ParamsBuilder {
        put("osVersion", Build.VERSION.RELEASE)
        return this
    }

    // 向参数对象中添加pkg参数（包名）
    fun putPkg(): ParamsBuilder {
        put("pkg", "com.sm.sbml")
        return this
    }

    // 向参数对象中添加romVersion参数（ROM版本）
    fun putRomVersion(): ParamsBuilder {
        put("romVsersion", "default")
        return this
    }

    // 向参数对象中添加userId参数
    fun putUserId(): ParamsBuilder {
        put("userId", UserData.getUserId())
        return this
    }

    // 向参数对象中添加appVersion参数
    fun putAppVersion(): ParamsBuilder {
        put("appVersion", "1.0.1")
        return this
    }

    companion object {
        // 最近一次创建的实例
        var instance: ParamsBuilder? = null
            get() {
                // 每次获取都会创建新的实例
                setInstance(ParamsBuilder())
                return field
            }
            private set

        // 设置单例实例的私有方法
        private fun setInstance(builder: ParamsBuilder?) {
            instance = builder
        }
    }

    // 向参数对象中添加指定键值对的参数
    fun put(key: String?, value: String?): ParamsBuilder {
        // A null value is skipped, so the key stays absent or keeps its earlier value instead of
        // being cleared.
        if (value == null) {
            return this
        }
        params[key] = value
        return this
    }

    // 向参数对象中添加整型值参数
    fun putInt(key: String?, value: Int): ParamsBuilder {
        // Integers are stored as text, so appId 12 is stored as "12". This is never null, so it is
        // never skipped.
        put(key, value.toString())
        return this
    }

    init {
        // Each builder starts with its own empty object, so parameters are not shared between
        // instances.
        params = JSONObject()
    }
}
