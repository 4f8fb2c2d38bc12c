/*
 * Streams an HTTP response body to a file on a new thread for each call, posting every callback to
 * the main thread. After a successful download whose file name ends in .apk, it opens the system
 * installer through a FileProvider URI. A non-success status, a missing body or any I/O error
 * deletes the partial file and reports onFailure with the error's message, or its string form when
 * there is none.
 */
package com.android.base.helper.download

import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import com.android.base.application.BaseApp
import com.sm.sbml.sys.utils.AppFileProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a URL to a file on a background thread, reporting progress through [Callback] on the
 * main thread. A finished APK is handed to the system installer.
 */
class DownloadHelper private constructor() {

    interface Callback {
        fun onReady(totalProgress: Long)
        fun onLoading(currentProgress: Long, totalProgress: Long)
        fun onSuccess(file: File)
        fun onFailure(failureMessage: String)
    }

    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    fun download(url: String) {
        // The name is the last path segment without the query: …/app-1.2.apk?x=1 gives
        // app-1.2.apk, and a URL ending in / gives download.apk.
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "download.apk" }
        // Downloads started this way report to no callback, but an .apk name still opens the
        // installer.
        download(url, File(getDownloadDir(), name), null)
    }

    fun download(url: String, file: File, callback: Callback?) {
        // Each call starts its own thread; nothing limits or cancels downloads in progress.
        Thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    val body = response.body!!
                    val total = body.contentLength()
                    // contentLength is -1 when the server sends no length, and onReady receives
                    // that value as is.
                    main.post { callback?.onReady(total) }
                    var current = 0L
                    // Starting at -1 means the first chunk is always reported.
                    var reported = -1L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                current += n
                                // one report per whole percent (per chunk when the size is unknown)
                                val step = if (total > 0) current * 100 / total else current
                                if (step != reported) {
                                    reported = step
                                    // A val copy makes the posted lambda see this chunk's count
                                    // rather than a later value of the captured var.
                                    val done = current
                                    main.post { callback?.onLoading(done, total) }
                                }
                            }
                        }
                    }
                }
                // Posted only after both streams are closed, so the file is complete when
                // onSuccess and the installer see it.
                main.post {
                    callback?.onSuccess(file)
                    if (file.name.endsWith(".apk")) install(file)
                }
            } catch (e: Exception) {
                // The partial file is removed before the failure is posted.
                file.delete()
                main.post { callback?.onFailure(e.message ?: e.toString()) }
            }
        }.start()
    }

    private fun install(file: File) {
        val context = BaseApp.instance()
        try {
            // getUriForFile throws when no provider declares this authority or the file lies
            // outside its paths; the catch below only logs that.
            val uri = FileProvider.getUriForFile(context, AppFileProvider::class.java.name, file)
            context.startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } catch (e: Exception) {
            Log.e("DownloadHelper", "install $file", e)
        }
    }

    companion object {
        private val shared by lazy { DownloadHelper() }

        @JvmStatic
        fun getInstance(): DownloadHelper = shared

        @JvmStatic
        fun getDownloadDir(): File {
            val context = BaseApp.instance()
            // Falls back to files/download in internal storage when external storage is
            // unavailable; mkdirs on an existing directory does no harm.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "download")
            dir.mkdirs()
            return dir
        }
    }
}
