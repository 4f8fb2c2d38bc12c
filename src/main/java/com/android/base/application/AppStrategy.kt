package com.android.base.application

import com.meltezo.adsdkgroup.helper.AdSdkConfig

/** The per-app configuration: ids, names and keys of this app. */
interface AppStrategy {
    fun appId(): Int
    fun pkgId(): Int
    fun appEngName(): String
    fun appChiName(): String
    fun companyName(): String
    fun buglyAppId(): String
    fun isBuiltinChannel(): Boolean
    fun adSdkConfig(): AdSdkConfig

    companion object {
        @JvmStatic
        fun strategy(): AppStrategy = SbmlStrategy
    }
}

/** The app's strategy (the same object as AppStrategy.strategy()). */
fun strategy(): AppStrategy = AppStrategy.strategy()

/**
 * This app's values. appEngName is the channel prefix ChannelChecker's comment names ("appxhuawei");
 * the Chinese name is the app's label. Ids and keys that nothing names are neutral (0 / empty).
 */
internal object SbmlStrategy : AppStrategy {
    // AppConfig and BaseApp pass these ids on unchanged.
    override fun appId(): Int = 0
    override fun pkgId(): Int = 0
    override fun appEngName(): String = "appx"
    override fun appChiName(): String = BaseApp.instance().getAppName()
    override fun companyName(): String = ""
    // BaseApp.onCreate starts crash reporting only for a non-empty id, so it is skipped here.
    override fun buglyAppId(): String = ""
    override fun isBuiltinChannel(): Boolean = false
    // Built anew on each call; it reads the app label, so BaseApp must already be set up.
    override fun adSdkConfig(): AdSdkConfig = AdSdkConfig("", pkgId(), appChiName(), false, "", "", "")
}
