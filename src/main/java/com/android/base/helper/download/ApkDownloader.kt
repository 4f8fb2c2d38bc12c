package com.android.base.helper.download

/** Downloads an APK a web page links to and hands it to the installer. */
class ApkDownloader private constructor() {

    /**
     * No progress callback; the file name comes from the URL's last path segment.
     */
    fun download(url: String) = DownloadHelper.getInstance().download(url)

    companion object {
        private val shared by lazy { ApkDownloader() }

        @JvmStatic
        fun getInstance(): ApkDownloader = shared
    }
}
