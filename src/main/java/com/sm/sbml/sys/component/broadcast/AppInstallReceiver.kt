/*
 * Keeps a process-wide list of IDown entries and reacts when a package is added or replaced. It
 * takes the package name from the intent data, finds the first entry whose packageName() matches,
 * calls its onInstalled() and then drops it from the list. Entries go in through addIDown or
 * addListener, and an entry already in the list is not added again. startListening registers a
 * single receiver instance on the application for both actions with the "package" data scheme. The
 * list lives in the companion object, so every receiver instance shares it.
 */
package com.sm.sbml.sys.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.android.base.application.BaseApp
import com.android.base.common.CollectionUtil
import com.android.base.common.TextUtil
import com.android.base.util.Logger
import com.meltezo.adsdkgroup.download.IDown

/**
 *
 * 描述：监听安装和替换
 *
 */
class AppInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val action = intent.action
        if (Intent.ACTION_PACKAGE_ADDED == action || Intent.ACTION_PACKAGE_REPLACED == action) {
            // The data URI has the form "package:<name>", so schemeSpecificPart yields the bare
            // package name; the !! throws if the broadcast has no data.
            val appPackageName = intent.data!!.schemeSpecificPart
            Logger.log("##== ReceiverApps ", appPackageName, " ", this)
            val info = findIDown(appPackageName)
            Logger.log("##== chooseIDown ", info, " ", iDowns.size)
            if (info != null) {
                Logger.log("##== 有包名 安装或替换 包名匹配成功：", appPackageName)
                info.onInstalled()
                // Removing after onInstalled means a later replacement of the same package finds
                // no entry and triggers nothing.
                removeIDown(info)
            }
        }
    }

    private fun findIDown(appPackageName: String): IDown? {
        if (CollectionUtil.isEmpty(iDowns)) return null
        iDowns.forEach { iDown ->
            if (TextUtil.isEqual(iDown.packageName(), appPackageName))
                return iDown
        }
        return null
    }

    companion object IDownRegistry {

        private val iDowns: MutableList<IDown> = mutableListOf()

        fun addIDown(iDown: IDown) =
            (!iDowns.contains(iDown) && iDowns.add(iDown)).also {
                Logger.log("##== addIDown ", iDown, " ", iDowns.size)
            }

        fun clearIDowns() {
            iDowns.clear()
        }


        /**
         * Returns whether the entry was present, for example false for a second remove of the same
         * entry.
         */
        fun removeIDown(iDown: IDown) =
            iDowns.remove(iDown).also { Logger.log("##== removeIDown ", iDown, " ", iDowns.size) }

        /** A finished download waits here for its package's install (VmDownInfo). */
        fun addListener(iDown: IDown) = addIDown(iDown)

        private var appReceiver: AppInstallReceiver? = null

        /** Listens for installs and replacements app-wide from the start on (App.initSdks). */
        fun startListening() {
            // The field guard makes repeat calls no-ops, so the receiver is never registered
            // twice.
            if (appReceiver != null) return
            appReceiver = AppInstallReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_ADDED)
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            filter.addDataScheme("package")
            BaseApp.instance().registerReceiver(appReceiver, filter)
        }
    }

}
