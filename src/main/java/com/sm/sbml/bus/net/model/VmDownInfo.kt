/*
 * Product download entry filled in by Gson, with pkgName read from the "productBagName" key. When
 * the download finishes and a taskId is set, the entry registers itself with AppInstallReceiver.
 * onInstalled then claims the daily reward through TaskRepository and calls the UI listener once
 * that request succeeds. setTaskId must therefore be called before onDownloadComplete, and
 * setUiChangeListener before the reward response arrives.
 */
package com.sm.sbml.bus.net.model

import com.android.base.common.Logger
import com.android.base.text.StringChecks
import com.meltezo.adsdkgroup.h.a
import com.meltezo.adsdkgroup.h.b
import com.google.gson.annotations.SerializedName
import com.sm.sbml.bus.net.remote.model.VmResultString
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.api.user.TaskRepository
import com.sm.sbml.sys.component.broadcast.AppInstallReceiver

/**
 * 产品信息
 */
class VmDownInfo : BaseVm(), a {
    /** 产品名称  */
    private var productName: String? = ""

    /** 产品图片地址  */
    private var logoPic: String? = null

    /** 应用包名  */
    @SerializedName("productBagName")
    private var pkgName: String? = null

    /** 下载链接  */
    private var download: String? = null

    /** 任务id，有则做任务用 */
    private var taskId: String? = null

    @Transient
    private var iUiChange: b? = null

    fun getProductName(): String? {
        return productName
    }

    fun getLogoPic(): String? {
        return logoPic
    }

    fun getPkgName(): String? {
        return pkgName
    }

    fun getDownloadUrl(): String? {
        return download
    }

    fun setTaskId(taskId: String?) {
        this.taskId = taskId
    }

    fun setUiChangeListener(iUiChange: b) {
        this.iUiChange = iUiChange
    }


    fun onDownloadComplete() {
        // Without a taskId the entry is not registered, so finishing the download only writes a
        // log line.
        if (StringChecks.isNotEmpty(taskId)) {
            Logger.debug("##== 外部导流任务 加入监听安装完成广播 ", packageName())
            AppInstallReceiver.addListener(this@VmDownInfo)
        } else {
            Logger.debug("##== 导流任务下载完成 ", packageName())
        }
    }


    override fun onInstalled() {
        // 导流任务安装完成，需调任务接口
        if (StringChecks.isNotEmpty(taskId)) {
            // toInt throws a NumberFormatException if taskId is not numeric.
            TaskRepository.getInstance().claimDailyReward(taskId!!.toInt())
                .subscribe(object : RequestObserver<VmResultString>(null) {
                    override fun onSuccess(result: VmResultString) {
                        Logger.debug("##== 任务完成", packageName())
                        // If no listener was set, the reward is still claimed but the UI is not
                        // told.
                        iUiChange?.a()
                    }
                })
        }
    }

    override fun packageName(): String {
        // Throws if the JSON had no package name. onDownloadComplete and onInstalled log through
        // this method, so they throw in that case too.
        return pkgName!!
    }
}
