/*
 * Resolves the app's distribution channel by trying several sources in turn, then records it in
 * AppInfo, keeping the first value ever resolved as the old channel. getChannel tries TurboHelper
 * first, then the installed APK file read through readChannelFromFile, then two further lookups,
 * and last appEngName() plus a fixed suffix. init only calls getChannel at startup.
 */
package com.sm.sbml.sys.utils

import android.content.Context

import com.android.base.application.AppStrategy
import com.android.base.application.BaseApp
import com.android.base.common.StringUtils
import com.kwai.monitor.payload.TurboHelper
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.LocalSpData

import java.io.File

object ChannelUtils {
    private fun getSourceDir(context: Context): String? {
        var sourcePath: String? = null
        try {
            val appInfo = context.applicationInfo ?: return null
            sourcePath = appInfo.sourceDir
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return sourcePath
    }

    /**
     * Tries one reader first and falls back to the second only when the first returns null; a null
     * from both becomes an empty string.
     */
    private fun readChannelFromFile(file: File): String {
        var channel = e.h.a.b.a.b(file)
        if (channel == null) {
            channel = e.h.a.b.a.a(file)
        }
        return channel ?: ""
    }

    private fun getApkChannel(context: Context): String {
        return getChannelFromPath(getSourceDir(context))
    }

    fun getChannelFromPath(sourcePath: String?): String {
        if (StringUtils.isEmpty(sourcePath)) {
            return ""
        }
        val apkFile = File(sourcePath!!)
        return readChannelFromFile(apkFile)
    }

    /**
     * The context argument is not read; every lookup uses BaseApp.instance(). Each fallback runs
     * only while the value is still empty, and null results are turned into empty strings.
     */
    fun getChannel(context: Context?): String {
        var channel = TurboHelper.getChannel(BaseApp.instance()) ?: ""

        if (StringUtils.isEmpty(channel)) {
            channel = getApkChannel(BaseApp.instance())
            if (StringUtils.isEmpty(channel)) {
                channel = e.e.d.a.a.e(BaseApp.instance()) ?: ""
                if (StringUtils.isEmpty(channel)) {
                    channel = e.i.a.a.g_2.b(BaseApp.instance()) ?: ""
                }
            }
        }

        if (StringUtils.isEmpty(channel)) {
            channel = AppStrategy.strategy().appEngName() + "xiaomi"
        }

        // The first resolved channel is persisted once and then kept as the old channel: a first
        // run resolving A stores A for both, and a later run resolving B sets channel B and old
        // channel A.
        val beforeUpdateMarket = LocalSpData.getBeforeUpdateMarket()
        if (StringUtils.isEmpty(beforeUpdateMarket)) {
            AppInfo.setChannel(channel)
            AppInfo.setOldChannel(channel)
            LocalSpData.setBeforeUpdateMarket(channel)
        } else {
            AppInfo.setChannel(channel)
            AppInfo.setOldChannel(beforeUpdateMarket)
        }
        return channel
    }

    /** Resolves and stores the channel when the app starts (App.initComponents). */
    fun init(context: Context) {
        getChannel(context)
    }
}
