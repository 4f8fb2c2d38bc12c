package com.sm.sbml.start

import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import androidx.fragment.app.FragmentActivity
import com.sm.sbml.R
import com.sm.sbml.bus.page.SplashHotActivity
import com.sm.sbml.server.AppServer
import com.sm.sbml.start.StartRun.app
import com.sm.sbml.start.StartRun.screen
import com.sm.sbml.start.StartRun.waitUntil
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.UserData
import org.cocos2dx.javascript.bridge.JSFunction
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxScriptEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = StartRun.startServer()
        UserData.clear() // no user signed in from an earlier test (the store keeps it in memory)
    }

    @After
    fun tearDown() {
        server.stop()
        StartRun.wechatLogin(true)
    }

    private fun consent(): FragmentActivity {
        val act = StartRun.launch()
        waitUntil("the consent popup") { screen(act) == "popup pop_userhint_b" }
        return act
    }

    /** Agrees to the consent and waits for the page after it. */
    private fun agree(act: FragmentActivity, page: String) {
        StartRun.popup(act)!!.view!!.findViewById<View>(R.id.okButton).performClick()
        waitUntil(page) { screen(act) == page }
    }

    private fun guestToGame(): FragmentActivity {
        StartRun.wechatLogin(false)
        val act = consent()
        agree(act, "loginFragment")
        act.findViewById<View>(R.id.primaryText).performClick()
        waitUntil("the game") { screen(act) == "game" }
        return act
    }

    @Test
    fun coldStartAsksForConsentOnFirstOpen() {
        consent()
        assertTrue(LocalSpData.isFirstOpen2)
    }

    @Test
    fun agreeingAndGuestLoginReachTheGame() {
        val act = guestToGame()
        assertEquals(false, LocalSpData.isFirstOpen2)
        assertNotNull((act as Cocos2dxActivity).glSurfaceView)
        assertEquals("", UserData.accessKey)
    }

    @Test
    fun wechatLoginReachesTheGameWithTheUserStored() {
        StartRun.installWechat()
        LocalSpData.setFirstOpen(false)
        val act = StartRun.launch()
        waitUntil("the login page") { screen(act) == "loginFragment" }
        act.findViewById<View>(R.id.primaryText).performClick()
        StartRun.answerWechat("wx-code-7")
        waitUntil("the game") { screen(act) == "game" }
        val user = server.state.userByKey(UserData.accessKey)
        assertNotNull("the stored access key is the server's user", user)
        assertTrue(Cocos2dxScriptEngine.lastScripts().any { it.startsWith("cc.NativeUtils.wechartLoginCallback(") })
    }

    @Test
    fun jsGoPageOpensItsPage() {
        val act = guestToGame()
        // the game's script asks for the login page (invite_income opens "invite" the same way)
        JSFunction.goPage("ne://login_page")
        waitUntil("the login page") { screen(act) == "loginFragment" }
    }

    @Test
    fun hotStartAfterTheBackgroundTimeShowsTheHotSplash() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the manifest's startup provider, as a device creates it
        LocalSpData.setFirstOpen(false)
        val controller = Robolectric.buildActivity(org.cocos2dx.javascript.AppActivity::class.java).setup()
        LocalSpData.checkState = true // as the server's app/open check and config leave them
        BusConfig.hotTime = 30
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BusConfig.hotTime2 + 1))
        while (shadowOf(app).nextStartedActivity != null) { }
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashHotActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
