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
    fun apiErrorsReachTheReceiversOfTheirEventOnly() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val got = mutableListOf<String>()
        EventReporter.receiveEvent(owner, arrayOf("event_401")) { name, _ -> got.add(name) }
        EventReporter.receiveEvent(owner, arrayOf("CLIP_EVENT_RESET")) { name, _ -> got.add("reset:$name") }
        idle()
        assertTrue(ApiErrorHandler.handleApiError(ApiException(401, "expired"), true))
        assertTrue(ApiErrorHandler.handleApiError(ApiException(401, "expired"), false))
        idle()
        assertEquals(listOf("event_401"), got)
    }

    @Test
    fun dramaHomeShowsOnceTheSdkHasStarted() {
        DJXSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        val waiting = Robolectric.buildActivity(DramaActivity::class.java).setup().get()
        idle()
        assertNull(waiting.supportFragmentManager.findFragmentById(R.id.container))
        com.android.base.bus.channel.sendEvent(SdkInitEvent(false))
        idle()
        assertNull(waiting.supportFragmentManager.findFragmentById(R.id.container))

        DJXSdk.start()
        com.android.base.bus.channel.sendEvent(SdkInitEvent(true))
        com.android.base.bus.channel.sendEvent(SdkInitEvent(true))
        idle()
        assertNotNull(waiting.supportFragmentManager.findFragmentById(R.id.container))
        assertEquals(1, waiting.supportFragmentManager.fragments.size)

        val started = Robolectric.buildActivity(DramaActivity::class.java).setup().get()
        idle()
        assertNotNull(started.supportFragmentManager.findFragmentById(R.id.container))
    }
}
