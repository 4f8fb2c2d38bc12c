/*
 * Checks whether WeChat is installed by asking the package manager for its package info.
 */
package com.android.base.utils

import android.content.pm.PackageManager
import com.android.base.application.BaseApp

object AppUtils {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun isWechatInstalled(): Boolean = try {
        // Only whether this throws matters; the returned info is discarded.
        BaseApp.instance().packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}
