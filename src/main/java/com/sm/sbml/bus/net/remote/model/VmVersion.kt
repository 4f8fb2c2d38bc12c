/*
 * Holds update metadata and runs the upgrade flow: checkUpdate decides from version and updateFlag
 * whether to prompt, then shows a forced popup at once or an optional one two seconds later.
 * Confirming either popup starts a download that reports to the shared callback, which builds its
 * progress window from the activity last stored by checkUpdate or showUpgradePop.
 */
package com.sm.sbml.bus.net.remote.model

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import com.android.base.util.ToastUtil
import com.android.base.helper.download.DownloadHelper
import com.android.base.helper.download.DownloadManager
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.dialogs.invite.AgreementPopups
import com.sm.sbml.bus.net.model.BaseVm
import com.sm.sbml.views.view.DownloadProgressWindow
import java.io.File

/**
 * 应用版本信息
 */
class VmVersion : BaseVm() {

    /** 版本号 */
    var versionDot: String = ""

    /** 版本号 */
    var version: String = ""

    /** 版本描述 */
    var desc: String = ""

    /** 软件包地址 */
    var url: String = ""

    /** 是否强制升级 1强制 */
    var updateFlag: Int = 0

    /**
     * Transient, so Java serialization and serializers that honour the modifier skip these
     * runtime-only fields.
     */
    @Transient
    private var handler: Handler? = null

    @Transient
    private var activity: Activity? = null

    /**
     * 软件是否需要更新
     */
    val isUpdatable: Boolean
        get() = !TextUtils.equals(
            "", version
        ) && Integer.parseInt(version) > 101 && updateFlag >= 0

    /**
     * 判断版本升级
     */
    fun checkUpdate(activity: Activity?) {
        // Stored before the null check, so a null argument also clears the activity the download
        // callback uses.
        this.activity = activity
        activity ?: return

        // Integer.parseInt throws NumberFormatException if version is not numeric; for the default
        // "109", 109 > 101 and updateFlag 1 select the forced branch.
        if (isUpdatable) {
            if (updateFlag == 1) {
                forcedUpgrade(activity)
            } else {
                // 非强制升级，延迟2秒
                if (handler == null) {
                    // The no-argument Handler binds to the calling thread's Looper, so checkUpdate
                    // has to run on a thread that has one, such as the main thread.
                    handler = Handler()
                }
                handler?.postDelayed(
                    { showUpgradePop(activity) },
                    2000
                )
            }
        }
    }

    /**
     * 非强制升级
     */
    fun showUpgradePop(activity: Activity) {
        this.activity = activity
        AgreementPopups.showUpgradePopup(
            activity, desc, this::upgrade, this::noop
        )
    }

    /**
     * 执行软件升级
     */
    private fun upgrade() {
        // upgrade and forcedUpgradeNow differ only in the event label they track.
        DownloadManager.getInstance()
            .download(url, version, callback)

        ToastUtil.show("正在更新")
        EventTracker.trackClick("建议升级", "现在升级")
    }

    /**
     * 强制升级
     */
    private fun forcedUpgrade(activity: Activity) {
        // The second action finishes the activity instead of closing the popup, so the forced path
        // cannot be dismissed to keep using the app.
        AgreementPopups.showForcedUpgradePopup(
            activity, this::forcedUpgradeNow, { exitApp(activity) }
        )
    }

    /**
     * 强制升级时执行软件升级
     */
    private fun forcedUpgradeNow() {
        DownloadManager.getInstance()
            .download(url, version, callback)

        ToastUtil.show("正在更新")
        EventTracker.trackClick("强制升级", "现在升级")
    }

    /**
     * 退出应用
     */
    private fun exitApp(activity: Activity) {
        EventTracker.trackClick("强制升级", "退出应用")
        activity.finish()
    }

    /**
     * 版本更新进度回调
     */
    @Transient
    private val callback = object : DownloadHelper.Callback {

        private var progressWindow: DownloadProgressWindow? = null

        override fun onReady(totalProgress: Long) {
            // With no stored activity no window is created, and later callbacks then skip their
            // window work.
            activity ?: return

            progressWindow = DownloadProgressWindow(activity!!)
            progressWindow?.showVersion(versionDot)
            progressWindow?.show()
        }

        override fun onLoading(
            currentProgress: Long, totalProgress: Long
        ) {
            progressWindow ?: return

            // Zero totals are skipped to avoid dividing by zero; the product is taken in Long
            // first, so 512 of 2048 gives 51200/2048 = 25.
            totalProgress != 0L || return

            progressWindow!!.setProgress(
                (100 * currentProgress / totalProgress).toInt()
            )
        }

        override fun onSuccess(file: File) {
            progressWindow?.dismiss()
        }

        override fun onFailure(failureMessage: String) {
            progressWindow?.dismiss()
            ToastUtil.show("更新失败，请重试")
        }
    }

    private fun noop() {}

    /**
     * 版本信息工厂
     */
    companion object VmVersionFactory {

        /**
         * 默认版本升级信息
         */
        fun createDefault(): VmVersion {
            // A forced-update instance with fixed text, version 109 and a download address.
            return VmVersion().apply {
                desc = "1.设备更稳定\n2.计步更准确\n3.更好用\n4.更新奖励"
                version = "109"
                versionDot = "v1.0.9"
                updateFlag = 1
                url = "https://downloads.example/app/update.apk"
            }
        }
    }
}
