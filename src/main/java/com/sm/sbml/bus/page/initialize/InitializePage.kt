/*
 * Runs startup initialization. On first open it only calls the splash view's onReady. Otherwise it
 * starts the proxy and loads a check config, then continues to afterPermissionGranted. That step
 * requests config, except for channels that ChannelChecker flags, and always initializes OAID and
 * calls onInit. afterPermissionHint re-enters the same check-config path.
 */
package com.sm.sbml.bus.page.initialize

import com.android.base.utils.LogUtils
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.storage.LocalSpData

class InitializePage : BaseInitializer() {

    private fun proceedInit() {
        afterPermissionGranted(false)
    }

    /**
     * 加载检查状态，完成后继续初始化
     */
    private fun checkLoginState() {
        initProxy()
        checkMjConfig { mj ->
            LogUtils.d(logTag, "loadCheckState=$mj")
            if (mj != null) {
                needPermission = false
                LocalSpData.setCheckState(mj.isAndroidPass)
                // Initialization continues whether or not the config loaded; a null result only
                // skips saving the check state and clearing needPermission.
                proceedInit()
            } else {
                proceedInit()
            }
        }
    }

    // ─── 初始化流程 ──────────────────────────────────────────────────────

    /**
     * 启动入口
     */
    override fun startInit() {
        LogUtils.d(logTag, "startInit")
        if (LocalSpData.isFirstOpen) {
            splashView?.onReady()
        } else {
            checkLoginState()
        }
    }

    /**
     * 权限确认/跳过后的收尾
     */
    override fun afterPermissionGranted(goneBref: Boolean) {
        LogUtils.d(logTag, "afterPermissionGranted")
        if (!ChannelChecker.needsSpecialHandling()) {
            dispatchRequestConfig(goneBref)
        }
        initOaid()
        onInit()
    }

    /**
     * 权限提示确认后流程
     */
    override fun afterPermissionHint() {
        LogUtils.d(logTag, "afterPermissionHint")
        checkLoginState()
    }
}
