/*
 * Runs the app from a cold start against a local server and records each screen it reaches. The
 * run passes the consent popup with its OK button and taps the login button. It answers the WeChat
 * auth only when the config enables WeChat login, then stops the server once the game shows.
 */
package com.sm.sbml.start

import android.view.View
import com.sm.sbml.R
import com.sm.sbml.config.ConfigManager
import com.sm.sbml.start.StartRun.screen
import com.sm.sbml.start.StartRun.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B test -Dtest=StartApp`. Starts the app as Android would and
 * prints each screen it reaches, saving each as target/start-<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StartRun.startServer()
        println("server: ${server.url}")
        StartRun.installWechat()
        val act = StartRun.launch()
        var n = 0
        fun reach(page: String) {
            waitUntil(page) { screen(act) == page }
            // n is incremented before use, so files are numbered from 1, and spaces in the screen
            // name become hyphens in the file name.
            println("screen: $page -> ${StartRun.png(act, "start-${++n}-${page.replace(' ', '-')}")}")
        }
        reach("popup pop_userhint_b")
        StartRun.popup(act)!!.view!!.findViewById<View>(R.id.okButton).performClick()
        reach("loginFragment")
        act.findViewById<View>(R.id.primaryText).performClick()
        if (ConfigManager.getInstance().getConfig().isWechatLoginEnabled()) StartRun.answerWechat("wx-code-start")
        reach("game")
        server.stop()
    }
}
