/*
 * Drives the whole app start under Robolectric against a fresh local server for each test. setUp
 * starts the server and clears the stored user, and tearDown stops it and turns WeChat login back
 * on. The helpers build on each other: consent() launches and waits for the consent popup, agree()
 * taps OK and waits for a page, and guestToGame or wechatToGame then tap the login button and wait
 * until the nav host is hidden. Tests then act through JSFunction calls, the server's state or the
 * activity controller, and check screens, stored values and started activities.
 */
package com.sm.sbml.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.android.base.helper.download.DownloadHelper
import com.google.gson.JsonParser
import com.sm.sbml.R
import com.sm.sbml.bus.page.SplashHotActivity
import com.sm.sbml.bus.ui.drama.DramaActivity
import com.sm.sbml.databinding.UpgradeBinding
import com.sm.sbml.server.AppServer
import com.sm.sbml.start.StartRun.app
import com.sm.sbml.start.StartRun.screen
import com.sm.sbml.start.StartRun.waitUntil
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.UserData
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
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
        // wechatLogin(false) writes a replacement config into the ConfigManager instance, so it is
        // set back here; otherwise later tests would log in as guests.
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
        // With WeChat login switched off, the login button gives a guest login, so no auth answer
        // is sent.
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
        // The test only waits for the popup and does not agree, so the first-open flag is still
        // set.
        assertTrue(LocalSpData.isFirstOpen)
    }

    @Test
    fun agreeingAndGuestLoginReachTheGame() {
        val act = guestToGame()
        assertEquals(false, LocalSpData.isFirstOpen)
        assertNotNull((act as Cocos2dxActivity).glSurfaceView)
        assertEquals("", UserData.accessKey)
    }

    /** The first open: consent, then WeChat login to the game. */
    private fun wechatToGame(): FragmentActivity {
        StartRun.installWechat()
        val act = consent()
        agree(act, "loginFragment")
        act.findViewById<View>(R.id.primaryText).performClick()
        // answerWechat delivers an auth response with this code and the current auth state to
        // WXEntryActivity, after the login tap.
        StartRun.answerWechat("wx-code-7")
        waitUntil("the game") { screen(act) == "game" }
        return act
    }

    /** The game has loaded (its script hides the background); the clock runs on. */
    private fun gameLoaded(act: FragmentActivity, until: String) {
        JSFunction.hideBackground()
        // Each wait round also moves the main looper's clock on by 500 ms, so work posted with a
        // delay after the game loads gets to run; a plain idle runs only tasks that are already
        // due.
        waitUntil(until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); screen(act) == until }
    }

    @Test
    fun wechatLoginReachesTheGameWithTheUserStored() {
        wechatToGame()
        // The lookup finds a user only if the key stored on the device is one this server issued.
        val user = server.state.userByKey(UserData.accessKey)
        assertNotNull("the stored access key is the server's user", user)
        // The login is reported to the game's script through this callback; the name is matched as
        // the code spells it.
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
        // The startup provider is set up before the activity, in the order a device creates them.
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the manifest's startup provider, as a device creates it
        LocalSpData.setFirstOpen(false)
        val controller = Robolectric.buildActivity(org.cocos2dx.javascript.AppActivity::class.java).setup()
        // The test relies on the server's config holding a hotTime of 30 seconds; the wait ends
        // when BusConfig reports that value.
        waitUntil("the server's config") { BusConfig.hotTime == 30L }
        controller.pause().stop()
        // Idling for hotTime + 1 seconds, which is 31 with the value above, keeps the app in the
        // background longer than the threshold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BusConfig.hotTime + 1))
        // Drains the activity starts recorded so far, so the next one read is the start that
        // follows the return to the foreground.
        while (shadowOf(app).nextStartedActivity != null) { }
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashHotActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theServersConfigArrivesThroughTheStart() {
        val act = wechatToGame()
        JSFunction.goPage("ne://invite_income")
        // The income text appears only after the server answers, so the wait polls until the text
        // starts with the expected prefix.
        waitUntil("the invite page's income") { act.findViewById<TextView>(R.id.textView11)?.text?.startsWith("我的好友") == true }
        assertTrue("the enter-code link (config isShow)", act.findViewById<View>(R.id.textView4).isShown)
    }

    @Test
    fun aNewUserIsAskedForTheRealNameOnceTheGameLoads() {
        val act = wechatToGame()
        gameLoaded(act, "popup dialog_tip")
        StartRun.popup(act)!!.view!!.findViewById<View>(R.id.text_btn).performClick()
        waitUntil("the real-name form") { screen(act) == "popup pop_invite_realname" }
    }

    @Test
    fun closingTheGameDropsTheChecksStillOnTheirWay() {
        wechatToGame()
        // Giving the server's user a cert id changes what the real-name check returns, so a late
        // answer would set the certified-toast flag.
        server.state.userByKey(UserData.accessKey)!!.certId = "110101199001011234"
        JSFunction.hideBackground()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000)) // the upgrade and real-name checks go out
        // The activity is destroyed while the checks' replies are still due. The loop then gives
        // their threads about one second (50 × 20 ms), idling the looper each time.
        StartRun.controller.pause().stop().destroy()
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("the real-name answer reached no closed game", false, LocalSpData.hasShownCertifiedToast)
    }

    @Test
    fun aNewerVersionOffersTheUpgradeAndOkDownloadsTheApk() {
        // The 64 KiB payload repeats the bytes 0 to 255, so the final comparison also catches
        // bytes that are out of order.
        val apk = ByteArray(64 * 1024) { it.toByte() }
        // Port 0 lets the OS pick a free port; the APK URL reads it back from http.address.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/app.apk") { ex -> ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) } }
        http.start()
        try {
            val data = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
            // The server's data is copied with version 109 and a URL pointing at this HTTP server.
            // It is written to a temp file and the server is restarted from that file, so the app
            // is offered a newer version.
            data.getAsJsonObject("version").apply { addProperty("version", "109"); addProperty("url", "http://127.0.0.1:${http.address.port}/app.apk") }
            server.stop()
            server = StartRun.startServer(File.createTempFile("server-data", ".json").apply { writeText(data.toString()) })
            val act = wechatToGame()
            gameLoaded(act, "popup upgrade")
            UpgradeBinding.bind(StartRun.popup(act)!!.view!!.findViewById<ViewGroup>(R.id.container).getChildAt(0)).ok.performClick()
            // The download is expected under a name built from the version set above.
            val file = File(DownloadHelper.getDownloadDir(), "upgrade_109.apk")
            // The wait ends when the file holds all 65536 bytes; the byte comparison after it
            // checks the content.
            waitUntil("the APK") { file.length() == apk.size.toLong() }
            assertTrue(file.readBytes().contentEquals(apk))
        } finally {
            // The HTTP server is stopped even when a wait times out or an assertion fails.
            http.stop(0)
        }
    }

    @Test
    fun openDramaShowsTheDramaHomeAfterTheStart() {
        guestToGame()
        JSFunction.openDrama()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns null once no starts are left, which ends the sequence. last
        // picks the latest DramaActivity intent and throws if none was started.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == DramaActivity::class.java.name }
        val drama = Robolectric.buildActivity(DramaActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(drama.supportFragmentManager.findFragmentById(R.id.container))
    }
}
