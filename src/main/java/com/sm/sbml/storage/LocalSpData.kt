/*
 * Keeps the app's local flags, counters and settings in a key-value store named "LocalSPData".
 * Each setting is a Kotlin property delegated to a typed preference object from BaseMmkvStore, so
 * reading or assigning the property goes through that preference. The preference objects sit in
 * private fields so that one can back several properties: lbsUploadDay, pkgsUploadDay,
 * hasShownCertifiedToast and needRequestPermission read and write the same entries as
 * lbsDayOfYear, uploadAppsDayOfYear, realIdCard and delayApplyPermission. The reset methods assign
 * zero and then drop the key, and plain functions give callers method-style access.
 */
package com.sm.sbml.storage

import com.sm.sbml.storage.mmkv.BaseMmkvStore

/**
 * 项目本地配置
 *
 */
object LocalSpData : BaseMmkvStore("LocalSPData") {

    private val checkStateProp = boolPref("checkState")

    private val isShowAdLogProp = boolPref("isShowAdLog", false)

    private val isShowAppLogProp = boolPref("isShowAppLog", false)

    // API环境
    private val apiEnvProp = stringPref("apiEnv")

    //定位每天一次,记录当前天
    private val lbsDayOfYearProp = intPref("lbsDayOfYear")

    //上传AppList一次,记录当前天
    private val uploadAppsDayOfYearProp = intPref("uploadAppsDayOfYear")

    //开屏Splash显示次数
    private val showSplashTimesProp = intPref("showSplashTimes")

    //延迟申请权限开关
    private val delayApplyPermissionProp = boolPref("delayApplyPermission")

    //记录权限
    private val checkPermissionProp = intPref("checkPermission")

    /**
     * Stored under the key "firstapplycanlendar", which differs from the property name, and
     * toString prints it under that key.
     */
    private val firstApplyCalendarProp = boolPref("firstapplycanlendar",true)

    //邀请数量
    private val inviteAmountProp = intPref("inviteAmount")

    private val beforeUpdateMarketProp = stringPref("beforeUpdateMarket")

    private val isFirstOpenProp = boolPref("isFirstOpen",true)

    private val realIdCardProp = boolPref("realIdCard", false)

    var checkState by checkStateProp

    var isShowAdLog by isShowAdLogProp

    var isShowAppLog by isShowAppLogProp

    var apiEnv by apiEnvProp

    var lbsDayOfYear by lbsDayOfYearProp

    var uploadAppsDayOfYear by uploadAppsDayOfYearProp

    var showSplashTimes by showSplashTimesProp

    var delayApplyPermission by delayApplyPermissionProp

    var checkPermission by checkPermissionProp

    var firstApplyCalendar by firstApplyCalendarProp

    var inviteAmount by inviteAmountProp

    var beforeUpdateMarket by beforeUpdateMarketProp

    var isFirstOpen by isFirstOpenProp

    var realIdCard by realIdCardProp

    /**
     * Zeroes the count through the delegate, then removes the entry by its literal key, which must
     * stay equal to the string passed to intPref above.
     */
    fun resetInviteAmount() {
        inviteAmount = 0
        removeKey("inviteAmount")
    }

    fun resetLbsDayOfYear() {
        lbsDayOfYear = 0
        removeKey("lbsDayOfYear")
    }

    fun resetUploadAppsDayOfYear() {
        uploadAppsDayOfYear = 0
        removeKey("uploadAppsDayOfYear")
    }


    /**
     * Builds one "key:value" line per setting, and each value is read through its preference.
     */
    override fun toString(): String {
        return "LocalSPData:\n" +
                "checkState:$checkState\n" +
                "isShowAdLog:$isShowAdLog\n" +
                "isShowAppLog:$isShowAppLog\n" +
                "apiEnv:$apiEnv\n" +
                "lbsDayOfYear:$lbsDayOfYear\n" +
                "uploadAppsDayOfYear:$uploadAppsDayOfYear\n" +
                "showSplashTimes:$showSplashTimes\n" +
                "delayApplyPermission:$delayApplyPermission\n" +
                "checkPermission:$checkPermission\n" +
                "firstapplycanlendar:$firstApplyCalendar\n" +
                "inviteAmount:$inviteAmount\n" +
                "beforeUpdateMarket:$beforeUpdateMarket\n" +
                "isFirstOpen:$isFirstOpen"
    }

    // The forms the callers use. Those named like a property accessor take another JVM name.
    @JvmName("firstOpenTo") fun setFirstOpen(value: Boolean) { isFirstOpen = value }
    /**
     * Kotlin already gives var checkState JVM accessors named getCheckState and setCheckState, so
     * these functions with the same Kotlin names take other JVM names (Java sees checkStateOf and
     * checkStateTo) to avoid clashing signatures.
     */
    @JvmName("checkStateOf") fun getCheckState() = checkState
    @JvmName("checkStateTo") fun setCheckState(value: Boolean) { checkState = value }
    @JvmName("inviteAmountOf") fun getInviteAmount() = inviteAmount
    @JvmName("inviteAmountTo") fun setInviteAmount(value: Int) { inviteAmount = value }
    @JvmName("beforeUpdateMarketOf") fun getBeforeUpdateMarket() = beforeUpdateMarket
    @JvmName("beforeUpdateMarketTo") fun setBeforeUpdateMarket(value: String) { beforeUpdateMarket = value }
    @JvmName("checkPermissionOf") fun getCheckPermission() = checkPermission
    @JvmName("checkPermissionTo") fun setCheckPermission(value: Int) { checkPermission = value }
    @JvmName("delayApplyPermissionOf") fun getDelayApplyPermission() = delayApplyPermission
    @JvmName("delayApplyPermissionTo") fun setDelayApplyPermission(value: Boolean) { delayApplyPermission = value }
    @JvmName("firstApplyCalendarOf") fun getFirstApplyCalendar() = firstApplyCalendar
    @JvmName("firstApplyCalendarTo") fun setFirstApplyCalendar(value: Boolean) { firstApplyCalendar = value }
    /**
     * A second view of lbsDayOfYearProp: assigning lbsUploadDay = 123 makes lbsDayOfYear read 123,
     * and resetLbsDayOfYear clears both.
     */
    var lbsUploadDay by lbsDayOfYearProp
    var pkgsUploadDay by uploadAppsDayOfYearProp
    var hasShownCertifiedToast by realIdCardProp
    var needRequestPermission by delayApplyPermissionProp
}
