package com.sm.sbml

import android.content.ComponentName
import androidx.core.content.FileProvider
import com.sm.sbml.sys.utils.AppFileProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherIsTheGameActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ComponentName("com.sm.sbml", "org.cocos2dx.javascript.AppActivity"), launch.component)
    }

    @Test
    fun shareFilesGetAContentUriUnderTheProviderClassName() {
        val file = File(app.getExternalFilesDir(null), "sharePicsss/1_share.png")
        val uri = FileProvider.getUriForFile(app, AppFileProvider::class.java.name, file)
        assertEquals("content://com.sm.sbml.sys.utils.AppFileProvider/external_files/sharePicsss/1_share.png", uri.toString())
    }
}
