package com.sm.sbml.config

/**
 * 开关配置接口
 */
interface SwitchConfig {
    /** VIP开关是否开启 */
    val isVipSwitchOn: Boolean

    /** 功能是否开启 */
    val isEnabled: Boolean

    /** 是否未被屏蔽 */
    val isNotBlocked: Boolean

    /** 模式代码 */
    val modeCode: Int

    /** 是否调试模式 */
    val isDebugApp: Boolean

    /** 是否显示引导页 */
    val shouldShowGuide: Boolean

    // The names the callers read these switches under.
    fun isGuideRequired(): Boolean = shouldShowGuide

    fun isWechatLoginEnabled(): Boolean = isEnabled

    fun isHotSplashDisabled(): Boolean = isVipSwitchOn

    fun getPermissionInterval(): Int = modeCode
}
