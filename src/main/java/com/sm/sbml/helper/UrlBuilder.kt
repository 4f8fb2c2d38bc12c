package com.sm.sbml.helper

import android.os.Build
import android.text.TextUtils
import com.android.base.application.strategy
import com.android.base.net.NetConfig
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.UserData
import java.net.URLEncoder

/**
 * URL构建器类，用于动态构建和修改URL参数
 * 采用单例模式实现，确保全局只有一个实例
 *
 * @param url 初始URL地址
 */
class UrlBuilder private constructor(private var url: String?) {

    companion object {
        // 单例实例
        private var instance: UrlBuilder? = null
            get() = field

        /**
         * 设置单例实例
         * @param builder URL构建器实例
         */
        private fun setInstance(builder: UrlBuilder?) {
            instance = builder
        }

        /**
         * 获取或创建UrlBuilder实例
         * @param url 目标URL
         * @return UrlBuilder实例
         */
        fun obtain(url: String?): UrlBuilder? {
            // One shared builder is reused: each obtain() replaces its url, so a URL from getUrl()
            // must be taken before the next obtain() call.
            if (instance == null) {
                setInstance(UrlBuilder(url))
            } else {
                instance!!.replaceUrl(url)
            }
            return instance
        }
    }

    /**
     * 替换URL地址
     * @param url 新的URL地址
     * @return 当前UrlBuilder实例
     */
    private fun replaceUrl(url: String?): UrlBuilder {
        this.url = url
        return this
    }

    /**
     * 添加整型参数到URL
     * @param key 参数名
     * @param value 参数值
     * @return 当前UrlBuilder实例
     */
    fun appendInt(key: String, value: Int): UrlBuilder {
        appendParam(key, value.toString())
        return this
    }

    /**
     * 添加字符串参数到URL
     * @param key 参数名
     * @param value 参数值
     * @return 当前UrlBuilder实例
     */
    fun appendParam(key: String, value: String?): UrlBuilder {
        if (value == null) {
            return this
        }
        // The value is URL-encoded. Skips only when the exact "key=value" text is already in the
        // url; the same key with another value is added again.
        val value = URLEncoder.encode(value, "UTF-8")
        if (!url!!.contains("$key=$value")) {
            // The first parameter starts with '?' and the rest with '&', for example "a" then
            // "a?os=android&brand=X".
            if (url!!.contains("?")) {
                url = "$url&$key=$value"
            } else {
                url = "$url?$key=$value"
            }
        }
        return this
    }

    /**
     * 添加accessKey参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendAccessKey(): UrlBuilder {
        appendParam("accessKey", UserData.getAccessKey())
        return this
    }

    /**
     * 添加设备品牌参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendBrand(): UrlBuilder {
        appendParam("brand", Build.MANUFACTURER)
        return this
    }

    /**
     * 添加渠道参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendChannel(): UrlBuilder {
        appendParam("channel", AppInfo.getOldChannel())
        return this
    }

    /**
     * 添加公共参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendCommonParams(): UrlBuilder {
        appendDeviceId()
        appendBrand()
        appendAppVersion()
        appendOs()
        appendChannel()
        appendRom()
        appendOsVersion()
        appendAccessKey()
        appendUserId()
        appendEnv()
        appendPkg()
        appendParam("oaid", AppInfo.getOaid())
        appendInt("immersion", 1)
        appendInt("appId", strategy().appId())
        appendInt("pkgId", strategy().pkgId())
        appendParam("gps", AppInfo.getLatLon())
        appendInt("isPassAndMarket", if (!ChannelChecker.needsSpecialHandling()) 1 else 0)
        // 1 when the check state is on, since isCheckStateOff() is true only when it is off.
        appendInt("isPass", if (!ChannelChecker.isCheckStateOff()) 1 else 0)
        return this
    }

    /**
     * 添加设备ID参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendDeviceId(): UrlBuilder {
        appendParam("deviceId", AppInfo.getDeviceId())
        return this
    }

    /**
     * 添加环境参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendEnv(): UrlBuilder {
        appendParam("env", NetConfig.env())
        return this
    }

    /**
     * 添加操作系统参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendOs(): UrlBuilder {
        appendParam("os", "android")
        return this
    }

    /**
     * 添加操作系统版本参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendOsVersion(): UrlBuilder {
        appendParam("osVersion", Build.VERSION.RELEASE)
        return this
    }

    /**
     * 添加包名参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendPkg(): UrlBuilder {
        appendParam("pkg", "com.sm.sbml")
        return this
    }

    /**
     * 添加包ID参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendPkgId(): UrlBuilder {
        return appendInt("pkgId", strategy().pkgId())

    }

    /**
     * 添加ROM参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendRom(): UrlBuilder {
        appendParam("rom", "default")
        return this
    }

    /**
     * 添加用户ID参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendUserId(): UrlBuilder {
        appendParam("userId", UserData.getUserId())
        return this
    }

    /**
     * 添加应用版本参数到URL
     * @return 当前UrlBuilder实例
     */
    fun appendAppVersion(): UrlBuilder {
        appendParam("appVersion", "1.0.1")
        return this
    }

    /**
     * 替换URL中的参数值
     * @param param 参数名
     * @param value 新的参数值
     * @return 当前UrlBuilder实例
     */
    fun replaceParam(param: String, value: String): UrlBuilder {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(param)) {
            // Only a whole param name right after '?' or '&' matches, so "id" leaves "userId=5"
            // alone; the value is URL-encoded as appendParam does.
            val pattern = "((?<=[?&])${Regex.escape(param)}=[^&]*)" // 匹配 "param=xxx"
            url = url!!.replace(Regex(pattern), "$param=${URLEncoder.encode(value, "UTF-8")}")
        }
        return this
    }

    /**
     * 获取构建完成的URL
     * @return 最终URL字符串
     */
    fun getUrl(): String? {
        return url
    }
}
