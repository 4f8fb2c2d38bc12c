/*
 * Checks whether a package is installed by asking the package manager for its info; a not-found
 * error gives false.
 */
package com.android.base.helper

import android.content.pm.PackageManager
import com.android.base.application.BaseApp

object AppHelper {
    @JvmStatic
    fun isInstalled(pkg: String): Boolean = try {
        BaseApp.instance().packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
