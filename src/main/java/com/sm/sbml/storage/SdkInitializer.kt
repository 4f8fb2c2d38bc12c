/*
 * Starts third-party SDKs once per process. Analytics, the ad SDK and the drama SDK start only in
 * the main process, while the WebView data directory suffix and X5 setup run in every process. The
 * drama SDK's start result is broadcast as an SdkInitEvent for code waiting on it.
 */
package com.sm.sbml.storage

import android.os.Build
import android.os.Process
import android.webkit.WebView
import com.android.base.application.BaseApp
import com.android.base.application.strategy
import com.android.base.net.NetConfig
import com.android.base.util.LogUtils
import com.android.base.util.ProcessUtils
import com.android.base.x5.X5Helper
import com.android.base.bus.channel.sendEvent
import com.bytedance.sdk.djx.DJXSdk
import com.sm.sbml.core.drama.SdkInitEvent
import com.meltezo.adsdkgroup.helper.AdSdkHelper
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * SDK 初始化（神策统计、广告 SDK、X5 内核、WebView 数据目录）
 */
object SdkInitializer {

    private var initialized = false

    /**
     * 初始化第三方 SDK，仅首次调用生效。
     * @param isMainProcess 是否主进程
     */
    fun initialize(isMainProcess: Boolean) {
        if (initialized) {
            return
        }
        // The flag is set before any SDK call, so if a call below throws, later calls to
        // initialize return at once without retrying.
        initialized = true

        if (isMainProcess) {
            LogUtils.log("初始化神策和bugly")

            // 神策数据
            val saConfig = SAConfigOptions(NetConfig.sensorsUrl()).apply { enableLog(false) }
            SensorsDataAPI.startWithConfigOptions(BaseApp.instance(), saConfig)

            // 广告 SDK
            AdSdkHelper.init(BaseApp.instance(), strategy().adSdkConfig())

            // Drama SDK: DramaActivity waits for this event
            DJXSdk.start()
            sendEvent(SdkInitEvent(DJXSdk.isStartSuccess()))
        }

        // Runs before X5Helper.init, because Android accepts a data directory suffix only before
        // the process first creates a WebView.
        setWebViewDataSuffix()
        X5Helper.init(BaseApp.instance(), isMainProcess)
    }

    /**
     * Android P 上多进程 WebView 数据目录后缀隔离
     */
    fun setWebViewDataSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = ProcessUtils.getProcessName(BaseApp.instance(), Process.myPid())
                // The main process is named after the package, so only secondary processes get
                // their process name as the suffix. Any exception, including one thrown because a
                // WebView already exists, is swallowed.
                if (BaseApp.instance().packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (_: Exception) {
        }
    }
}
