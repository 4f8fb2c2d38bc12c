/*
 * Drives the download helper against a local HTTP server that serves either a 300,000-byte payload
 * or a 404, and records every callback. fetch starts a download, then sleeps and idles the main
 * looper in turn until an event other than ready arrives or ten seconds pass, because the
 * callbacks arrive through the main looper. The tests then check callback order, that progress
 * only grows, and the written bytes, or that a failed download leaves no file.
 */
package com.android.base.helper.download

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DownloadHelperTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Values cycle through 0 to 250, so a shifted or truncated write shows up in the byte
     * comparison.
     */
    private val payload = ByteArray(300_000) { (it % 251).toByte() }
    /**
     * Port 0 lets the system pick a free port, and the URLs read it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/app.bin") { ex -> ex.sendResponseHeaders(200, payload.size.toLong()); ex.responseBody.use { it.write(payload) } }
        // A length of -1 sends headers with no body, so the client sees only the status.
        createContext("/missing") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Collects callbacks in arrival order. onLoading records only progress, so events holds just
     * ready and the final outcome.
     */
    private class Recorder : DownloadHelper.Callback {
        val events = mutableListOf<String>()
        var total = -1L
        val progress = mutableListOf<Long>()
        var done: File? = null
        override fun onReady(totalProgress: Long) { events += "ready"; total = totalProgress }
        override fun onLoading(currentProgress: Long, totalProgress: Long) { progress += currentProgress }
        override fun onSuccess(file: File) { events += "success"; done = file }
        override fun onFailure(failureMessage: String) { events += "failure:$failureMessage" }
    }

    private fun fetch(path: String, file: File): Recorder {
        val rec = Recorder()
        DownloadHelper.getInstance().download("http://127.0.0.1:${server.address.port}$path", file, rec)
        val end = System.currentTimeMillis() + 10_000
        // Keeps waiting while only ready has arrived and stops at the first success or failure.
        while (rec.events.none { it != "ready" } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return rec
    }

    @Test
    fun downloadsTheFileReportingProgressOnTheMainThread() {
        val file = File(tmp.root, "app.bin")
        val rec = fetch("/app.bin", file)
        assertEquals(listOf("ready", "success"), rec.events)
        assertEquals(payload.size.toLong(), rec.total)
        // More than ten progress calls show the 300,000 bytes came in several chunks, and an
        // already sorted list shows progress never went backwards.
        assertTrue(rec.progress.size > 10)
        assertEquals(rec.progress.sorted(), rec.progress)
        assertEquals(payload.size.toLong(), rec.progress.last())
        assertArrayEquals(payload, rec.done!!.readBytes())
    }

    @Test
    fun anHttpErrorIsAFailureAndLeavesNoFile() {
        val file = File(tmp.root, "missing.bin")
        val rec = fetch("/missing", file)
        // The failure message carries the HTTP status, and no ready event comes before it.
        assertEquals(listOf("failure:HTTP 404"), rec.events)
        assertFalse(file.exists())
    }
}
