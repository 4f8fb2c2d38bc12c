/*
 * Checks that the app's launch intent opens the cocos2d-x game activity.
 */
package com.sm.sbml

import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherIsTheGameActivity() {
        // Fails with a NullPointerException if the manifest declares no launcher entry for the
        // package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ComponentName("com.sm.sbml", "org.cocos2dx.javascript.AppActivity"), launch.component)
    }
}
