/*
 * Checks that the channel is read from the comment of the APK file the app runs from, with a
 * default when there is none. apk() writes a small temporary zip with one entry and an optional
 * archive comment. The test points applicationInfo.sourceDir at that file before each read. It
 * also checks that the first channel read is kept as the old channel while the current one
 * changes.
 */
package com.sm.sbml.sys.utils

import com.sm.sbml.TestBaseApp
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.LocalSpData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class ChannelUtilsTest {

    private fun apk(comment: String?): File = File.createTempFile("channel", ".apk").apply {
        deleteOnExit()
        ZipOutputStream(outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("classes.dex"))
            zip.write(ByteArray(64) { it.toByte() })
            zip.closeEntry()
            // setComment sets the zip archive's comment, which is stored at the end of the file;
            // this is where the channel is read from.
            if (comment != null) zip.setComment(comment)
        }
    }

    @Test
    fun channelComesFromTheApkFileElseTheDefault() {
        val app = RuntimeEnvironment.getApplication()
        // The stored first channel is cleared so that this test's first read is the one that gets
        // recorded.
        LocalSpData.beforeUpdateMarket = ""
        app.applicationInfo.sourceDir = apk("huawei").path
        assertEquals("huawei", ChannelUtils.getChannel(app))
        assertEquals("huawei", AppInfo.getChannel())
        // The first channel read is also saved as the market before update.
        assertEquals("huawei", LocalSpData.getBeforeUpdateMarket())

        // no channel written: the app's name plus "xiaomi"; the first channel stays the old one
        app.applicationInfo.sourceDir = apk(null).path
        assertEquals("appxxiaomi", ChannelUtils.getChannel(app))
        assertEquals("appxxiaomi", AppInfo.channel)
        assertEquals("huawei", AppInfo.getOldChannel())
        assertEquals("", ChannelUtils.getChannelFromPath(null))
    }
}
