/*
 * Covers the install receiver that claims a task reward for a downloaded app, the API-error events
 * sent to registered receivers, and the drama page that waits for DJXSdk to start. The first test
 * runs its own AppServer and points NetEnvironment at it. It resets that setting in finally, so
 * later tests do not reach a stopped server. Background work is waited on through waitFor and
 * main-looper idling.
 */
package com.sm.sbml.browser

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import com.android.base.application.BaseApp
import com.android.base.net.NetEnvironment
import com.android.base.net.exception.ApiException
import com.bytedance.sdk.djx.DJXSdk
import com.google.gson.Gson
import com.norvabex.sspsdk.waitFor
import com.sm.sbml.R
import com.sm.sbml.TestBaseApp
import com.sm.sbml.bus.net.model.VmDownInfo
import com.sm.sbml.bus.ui.drama.DramaActivity
import com.sm.sbml.core.drama.SdkInitEvent
import com.sm.sbml.server.AppServer
import com.sm.sbml.storage.UserData
import com.sm.sbml.sys.channel.EventReporter
import com.sm.sbml.sys.component.broadcast.AppInstallReceiver
import com.sm.sbml.sys.net.ApiErrorHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class ServicesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun installOfADownloadedTaskAppClaimsItsRewardOnce() {
        // Started here rather than by a rule, and stopped in finally even when an assertion fails.
        val server = AppServer.start()
        try {
            NetEnvironment.setEnv(server.url)
            // Logging in on the server directly yields the user object whose claimedTasks the test
            // reads.
            val user = server.state.login("wx-1", emptyMap()).first
            UserData.parseAccessKey(user.accessKey)
            var uiChanged = 0
            val plain = Gson().fromJson("""{"productBagName":"com.other.app"}""", VmDownInfo::class.java)
            // This download has no task id, so its later install claims nothing.
            plain.onDownloadComplete()
            val task = Gson().fromJson("""{"productBagName":"com.game.app"}""", VmDownInfo::class.java)
            task.setTaskId("7")
            // The listener counts UI refreshes; reaching one marks the claim's completion.
            task.setUiChangeListener { uiChanged++ }
            task.onDownloadComplete()

            val receiver = AppInstallReceiver()
            val app = BaseApp.instance()
            receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")))
            receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game.app")))
            // The claim runs asynchronously; waitFor blocks until the listener has fired once.
            waitFor { uiChanged == 1 }
            assertEquals(1, user.claimedTasks.size)
            // The single claim is recorded with the task id after a #.
            assertTrue(user.claimedTasks.single().endsWith("#7"))
            // Told once: a reinstall finds no waiting download.
            receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.game.app")))
            Thread.sleep(200)
            idle()
            assertEquals(1, uiChanged)
            // false here means the task is no longer held as a waiting download.
            assertFalse(AppInstallReceiver.removeIDown(task))
        } finally {
            server.stop()
            NetEnvironment.setEnv(null)
        }
    }

    @Test
    fun apiErrorsReachTheReceiversOfTheirEventOnly() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val got = mutableListOf<String>()
        // Both receivers are tied to the owner's lifecycle; idling lets their registration finish
        // before errors are raised.
        EventReporter.receiveEvent(owner, arrayOf("event_401")) { name, _ -> got.add(name) }
        EventReporter.receiveEvent(owner, arrayOf("CLIP_EVENT_RESET")) { name, _ -> got.add("reset:$name") }
        idle()
        // Both calls report the error as handled, yet the receivers get exactly one event_401
        // between them and nothing for the reset event.
        assertTrue(ApiErrorHandler.handleApiError(ApiException(401, "expired"), true))
        assertTrue(ApiErrorHandler.handleApiError(ApiException(401, "expired"), false))
        idle()
        assertEquals(listOf("event_401"), got)
    }

    @Test
    fun aWaitingDramaPageShowsTheHomeOnceTheSdkStarts() {
        // The SDK's private started flag is cleared by reflection so the page opens in its waiting
        // state.
        DJXSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        val waiting = Robolectric.buildActivity(DramaActivity::class.java).setup().get()
        idle()
        assertNull(waiting.supportFragmentManager.findFragmentById(R.id.container))
        // An init event carrying false leaves the container empty.
        com.android.base.bus.channel.sendEvent(SdkInitEvent(false))
        idle()
        assertNull(waiting.supportFragmentManager.findFragmentById(R.id.container))

        DJXSdk.start()
        // After the SDK starts, an init event carrying true adds exactly one fragment to the
        // container.
        com.android.base.bus.channel.sendEvent(SdkInitEvent(true))
        idle()
        assertNotNull(waiting.supportFragmentManager.findFragmentById(R.id.container))
        assertEquals(1, waiting.supportFragmentManager.fragments.size)
    }
}
