/*
 * Exercises two bitmap managers against a real PNG written to a temporary folder. The first
 * decodes on a background thread and tells listeners through the main looper. The second also
 * gives synchronous and lazy handles, fit-to-screen sizing and bulk recycling. Each test polls
 * against a ten-second deadline because decoding runs off the test thread. Robolectric's main
 * looper also has to be idled by hand before posted callbacks run.
 */
package bitmap.cache

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.zk.adengine.lk_sdkwrapper.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BitmapCacheTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Writes a solid red w×h PNG at full quality and returns its path. The file name is fixed and
     * TemporaryFolder.newFile refuses an existing name, so each test can call this only once.
     */
    private fun png(w: Int, h: Int): String {
        val file = tmp.newFile("ad.png")
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun fileIsDecodedScaledCachedAndListenerToldOnMainThread() {
        val path = png(40, 20)
        val manager = BitmapManager()
        val told = mutableListOf<Boolean>()
        val listener = BitmapListener { _, _, updated ->
            assertEquals(Looper.getMainLooper(), Looper.myLooper()); told += updated
        }
        manager.addListener(path, 0.5f, listener)
        manager.setDecodeDelay(10_000) // the decode thread waits until resume(), so the call can't race it

        // While the decode thread is held by the delay, this request can only return null; it
        // leaves the decode queued for scale 0.5.
        assertNull(manager.getBitmap(path, 0.5f, 3))
        assertEquals(20, manager.getCached(path, 0.5f).width) // size known before the decode
        manager.resume()
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.getCached(path, 0.5f).bitmap == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The bitmap is cached by now, but the listener call is still waiting in the paused main
        // looper, so nothing has been recorded yet.
        assertTrue(told.isEmpty())
        // the decode thread posts to the main looper after caching: idle until that post arrives
        do { shadowOf(Looper.getMainLooper()).idle() } while (told.isEmpty() && System.currentTimeMillis() < deadline && Thread.sleep(10) == Unit)

        // Exactly one notification with updated true shows the post was delivered once.
        assertEquals(listOf(true), told)
        val bmp = manager.getBitmap(path, 0.5f, 0)
        // 40×20 scaled by 0.5 gives 20×10.
        assertEquals(20 to 10, bmp.width to bmp.height)
        manager.release()
        java.lang.ref.Reference.reachabilityFence(listener) // the entry holds listeners weakly
    }

    @Test
    fun cacheOnlyLevelSyncDecodeFitToScreenAndHandleSize() {
        val path = png(40, 20)
        val manager = AdBitmapManager().apply { setAdManager(AdManager()); setScreenSize(30, 60) }

        // With a negative scale and nothing cached, the call returns null and the cached entry
        // stays empty.
        assertNull(manager.getBitmap(path, -1f, 0))
        assertNull(manager.getCached(path, -1f).bitmap)

        // With a third argument of 4 the decode happens during the call, so the handle already
        // holds the unscaled 40×20 red bitmap.
        val handle = manager.getHandle(path, 1f, 4)
        assertEquals(40 to 20, handle.width to handle.height)
        assertEquals(Color.RED, handle.bitmap.getPixel(5, 5))
        val lazy = manager.getHandle(path, 0.5f, 0) // the handle itself queues the decode
        val deadline = System.currentTimeMillis() + 10_000
        while (lazy.bitmap == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(20 to 10, lazy.bitmap.width to lazy.bitmap.height)

        // Scale -1 with argument 4 stretches the 40×20 image to exactly the 30×60 screen set
        // above.
        val fit = manager.getBitmap(path, -1f, 4)
        assertEquals(30 to 60, fit.width to fit.height)

        manager.recycleAll()
        // recycleAll empties the bitmap that the earlier handle reports, so the handle reads
        // through to the cache.
        assertNull(handle.bitmap)
        manager.release()
    }
}
