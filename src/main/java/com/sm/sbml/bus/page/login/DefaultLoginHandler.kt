/*
 * Concrete handler for the login screen. It sends the user straight to the main screen as a guest
 * when config disables WeChat login, or launches WeChat auth otherwise, tracking which path was
 * taken. Received codes go directly to loginWithAuthCode.
 */
package com.sm.sbml.bus.page.login

import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.config.ConfigManager

/**
 * 默认微信登录处理器。
 */
class DefaultLoginHandler : BaseLoginHandler() {

    override fun startLogin() {
        // Blocks repeated taps; on the guest path loggingIn stays true until onResume clears it.
        if (loggingIn) return
        loggingIn = true
        if (!ConfigManager.getInstance().getConfig().isWechatLoginEnabled()) {
            iLoginView.navigateToMain()
            EventTracker.trackClick("登录", "游客登录")
        } else {
            launchWxLogin()
            EventTracker.trackClick("登录", "微信登录")
        }
    }

    override fun skipLogin() {
        iLoginView.navigateToMain()
        EventTracker.trackClick("登录", "跳过")
    }

    override fun onAuthCodeReceived(code: String?) {
        loginWithAuthCode(code)
    }

    override fun onAttached() {}

    override fun detach() {
        super.detach()
    }
}
