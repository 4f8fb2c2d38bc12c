/*
 * Drives DownloadStateManager against a local HttpServer that serves a 200,000-byte body. The
 * tests check the status sequence sent to a StatusListener, resuming through an HTTP Range
 * request, failure on a missing file, and removal of AdStore records when a package is installed.
 * Each test resets the manager singleton, registers listeners through queryStatus, starts or
 * pauses with downloadOrPause, and waits for worker threads with waitFor or drainWorker. install()
 * plays the system's package-added broadcast.
 */
package com.norvabex.sspsdk.e.download

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.norvabex.sspsdk.common.download.AdInfo
import com.norvabex.sspsdk.common.download.AdStore
import com.norvabex.sspsdk.drainWorker
import com.norvabex.sspsdk.waitFor
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DownloadStateManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Bytes cycle through 0..250, so a misplaced or repeated chunk changes the file and fails
     * assertArrayEquals.
     */
    private val body = ByteArray(200_000) { (it % 251).toByte() }
    private val gate = CountDownLatch(1)
    private var holdHalf = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/app.apk") { ex ->
            val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            ex.sendResponseHeaders(if (from > 0) 206 else 200, (body.size - from).toLong())
            ex.responseBody.use { out ->
                if (holdHalf && from == 0) {
                    out.write(body, 0, 100_000); out.flush(); gate.await()
                    out.write(body, 100_000, 100_000)
                } else out.write(body, from, body.size - from)
            }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/app.apk"
    private val states = mutableListOf<DownloadStatus>()
    private val listener = DownloadStateManager.StatusListener { states += it }

    @Before
    fun freshManager() = DownloadStateManager::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    @After
    fun stop() = server.stop(0)

    private fun install(pkg: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        // Runs the main looper so the broadcast reaches the manager's receiver before the test
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun goesThroughProgressToCompleteAndInstalled() {
        val info = AdInfo("ad-1", url, "com.example.game", 1, "{}")
        val manager = DownloadStateManager.getInstance()
        assertEquals(0, manager.queryStatus(info, listener).state)
        manager.downloadOrPause(info)
        waitFor { states.any { it.state == 5 } }
        // Every status before the final one must have state 1, with the last of them at 100 %; the
        // final one carries the path of a file holding the whole body.
        val progress = states.dropLast(1)
        assertTrue(progress.isNotEmpty() && progress.all { it.state == 1 })
        assertEquals(100f, progress.last().progress, 0.01f)
        assertArrayEquals(body, File(states.last().filePath).readBytes())

        // Install rights are granted here, while the missing-file test installs without them and
        // expects no status.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        install("com.example.game")
        assertEquals(7, states.last().state)
        // Once the package is installed, the ad's record is gone from AdStore.
        assertNull(AdStore.create(context).find("ad-1"))
        assertEquals(7, manager.queryStatus(info, listener).state)
    }

    @Test
    fun pausesAndResumesWhereItStopped() {
        holdHalf = true
        val info = AdInfo("ad-2", url, "com.example.other", 1, "{}")
        val manager = DownloadStateManager.getInstance()
        manager.queryStatus(info, listener)
        manager.downloadOrPause(info)
        // 50 % is reached when the first 100,000 bytes have arrived, while the handler is blocked
        // on the gate.
        waitFor { states.any { it.progress >= 50f } }
        manager.downloadOrPause(info) // pause
        // Releases the server thread so the held response can end after the pause.
        gate.countDown()
        waitFor { states.last().state == 2 }
        assertEquals(2, DownloadStateManager.getInstance().queryStatus(info, listener).state)
        // The resumed request must start at the bytes already on disk, and the joined file must
        // equal the body.
        manager.downloadOrPause(info) // resume: asks for the rest only
        waitFor { states.last().state == 5 }
        assertArrayEquals(body, File(states.last().filePath).readBytes())
    }

    @Test
    fun aMissingFileFailsAndAnInstallNobodyStartedNeedsInstallRights() {
        // The server has a context only for /app.apk, so the JDK server answers this path with 404
        // instead of the file.
        val info = AdInfo("ad-3", url.replace("app.apk", "none.apk"), "com.example.third", 1, "{}")
        val manager = DownloadStateManager.getInstance()
        val left = mutableListOf<Int>()
        val leaving = object : DownloadStateManager.StatusListener { // leaves on its first news
            // Removes itself from inside its own callback; it must still get exactly one status,
            // and the other listener must get its status too.
            override fun onStatusChanged(status: DownloadStatus) { left += status.state; manager.removeListener(info, this) }
        }
        manager.queryStatus(info, leaving)
        manager.queryStatus(info, listener)
        manager.downloadOrPause(info)
        waitFor { states.isNotEmpty() }
        assertEquals(listOf(6), states.map { it.state })
        assertEquals(listOf(6), left)
        // No install rights were granted in this test, and the install must add no status.
        install("com.example.third") // the record's download was never started by the SDK (status 0)
        assertEquals(listOf(6), states.map { it.state })
    }

    @Test
    fun scansInstalledAppsWhenCreated() {
        // The record's package is present before the manager exists. Creating the manager scans
        // installed apps on the worker, and drainWorker waits for that scan before the check.
        val info = AdInfo("ad-4", url, "com.example.fourth", 1, "{}").apply { setStatus(9) }
        AdStore.create(context).save(info.apply { prepare() })
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.fourth" })
        DownloadStateManager.getInstance()
        drainWorker()
        assertNull(AdStore.create(context).find("ad-4"))
    }
}
