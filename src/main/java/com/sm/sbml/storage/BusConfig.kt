/*
 * Caches the server's operating configuration in the MMKV store BusConfData. This covers timeouts,
 * ad switches and limits, ad app ids, support contact and texts, each held by a delegate keyed by
 * its name with the default shown beside it. applyConfig copies a fetched VmConf over the cache,
 * and the functions at the end expose some values as methods.
 */
package com.sm.sbml.storage

import com.android.base.application.strategy
import com.sm.sbml.bus.net.remote.model.VmAdId
import com.sm.sbml.bus.net.remote.model.VmConf
import com.sm.sbml.storage.mmkv.BaseMmkvStore

/**
 * 远端/运营配置（广告位、开关、客服信息等）
 */
object BusConfig : BaseMmkvStore("BusConfData") {

    var hotTime by longPref("hotTime", -1L)
    var splashAdTimeOut by longPref("splashAdTimeOut", 0L)
    var isShow by boolPref("isShow")
    var invitePageDescription by stringPref("invitePageDescription")
    var realNameAuthentication by stringPref("realNameAuthentication")
    var scanVideoLimit by intPref("scanVideoLimit", 15)
    var qq by stringPref("qq")
    var isShowAd by intPref("isShowAd", 1)
    var qqAndroidKey by stringPref("qqAndroidKey")
    var earnPageRule by stringPref("earnPageRule")
    /**
     * Takes the default company name from the application strategy instead of a fixed string.
     */
    var company by stringPref("company", strategy().companyName())
    var isTick by boolPref("isTick")
    var realNameHint by boolPref("realNameHint")
    var limitAdExposureMsg by stringPref("limitAdExposureMsg", "观看广告次数达到上限～")

    var androidAdIds by parcelablePref("androidAdIds", VmAdId().apply {
        ttAppId = "YOUR_TT_APP_ID"
        gdtAppId = "YOUR_GDT_APP_ID"
        ksAppId = "YOUR_KS_APP_ID"
    })
    var kfUrl by stringPref("kfUrl")

    /**
     * 用服务端配置覆盖本地缓存；androidAdIds 仅在各 appId 均不为空时覆盖
     */
    fun applyConfig(conf: VmConf?) {
        // A null conf leaves every cached value untouched. Otherwise each field below is
        // overwritten as given, so an empty or zero value from the server replaces the cached one.
        conf?.let {
            hotTime = it.hotTime
            splashAdTimeOut = it.splashAdTimeOut
            isShow = it.isShow
            invitePageDescription = it.invitePageDescription
            realNameAuthentication = it.realNameAuthentication
            scanVideoLimit = it.scanVideoLimit
            qq = it.qq
            isShowAd = it.isShowAd
            qqAndroidKey = it.qqAndroidKey
            earnPageRule = it.earnPageRule
            company = it.company
            isTick = it.isTick
            realNameHint = it.realNameHint
            limitAdExposureMsg = it.limitAdExposureMsg
            // The "?: true" makes a null androidAdIds count as having an empty id. The cached ids
            // are replaced only by a non-null set whose isAnyAppIdEmpty is false.
            if (it.androidAdIds != null
                && !(it.androidAdIds?.isAnyAppIdEmpty ?: true)) {
                androidAdIds = it.androidAdIds!!
            }
            kfUrl = it.kfUrl
        }
    }

    // The forms the callers use. Those named like a property accessor take another JVM name.
    @JvmName("splashAdTimeOutOf") fun getSplashAdTimeOut() = splashAdTimeOut
    @JvmName("companyOf") fun getCompany() = company
    @JvmName("realNameAuthenticationOf") fun getRealNameAuthentication() = realNameAuthentication
    /**
     * The isTick property already compiles to a JVM getter named isTick, so this function needs
     * another JVM name.
     */
    @JvmName("tickOf") fun isTick() = isTick
    fun isRealNameHintEnabled() = realNameHint
    @JvmName("kfUrlOf") fun getKfUrl() = kfUrl
}
