/*
 * Saves an upgrade APK in the download directory as upgrade_<version>.apk, passing the caller's
 * callback through for progress.
 */
package com.android.base.helper.download

import java.io.File

/** Downloads the app's upgrade APK of a given version. */
class DownloadManager private constructor() {

    /**
     * The same version always maps to the same file, so downloading it again overwrites the
     * earlier file.
     */
    fun download(url: String, version: String, callback: DownloadHelper.Callback) {
        DownloadHelper.getInstance().download(url, File(DownloadHelper.getDownloadDir(), "upgrade_$version.apk"), callback)
    }

    companion object {
        private val shared by lazy { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = shared
    }
}
