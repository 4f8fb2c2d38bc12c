package com.sm.sbml.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import com.sm.sbml.wxapi.WXEntryActivity
import com.sm.sbml.wxapi.WxAuthManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.sm.sbml.R
import com.sm.sbml.bus.application.App
import com.sm.sbml.config.ConfigManager
import com.sm.sbml.config.DefaultSwitchConfig
import com.sm.sbml.config.SwitchConfig
import com.sm.sbml.server.AppServer
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.views.dialogfragment.Popup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Runs the app as Android starts it: the stand-in server first, then App, then the launcher activity. */
object StartRun {

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Starts the stand-in server on 127.0.0.1 and points the app's stored server setting at it. */
    fun startServer(data: File = File(AppServer.DATA_FILE)): AppServer {
        // The server setting is stored before initNetwork, so the network is set up against this
        // server's url.
        val server = AppServer.start(dataFile = data)
        LocalSpData.apiEnv = server.url
        app.initNetwork()
        return server
    }

    /** The config's WeChat-login switch: off makes login a guest login. */
    fun wechatLogin(on: Boolean) {
        val base = DefaultSwitchConfig()
        // Off: a config that delegates everything to the default but reports WeChat login as
        // disabled.
        val config = if (on) base else object : SwitchConfig by base {
            override val isEnabled = false
            override fun isWechatLoginEnabled() = isEnabled
        }
        // The private config field is replaced by reflection and stays replaced until set again;
        // StartTest sets it back to on after each test.
        ConfigManager::class.java.getDeclaredField("config").apply { isAccessible = true }.set(ConfigManager.getInstance(), config)
    }

    /** A WeChat app on the device (its signature is not WeChat's, so the SDK only sends from it). */
    fun installWechat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })

    /** WeChat's part: it answers the auth request to WXEntryActivity through the OpenSDK's channel. */
    fun answerWechat(code: String) {
        // The state is WxAuthManager's own auth state, so the answer carries the state of the
        // pending request.
        val resp = SendAuth.Resp().apply { this.code = code; state = WxAuthManager.authState; errCode = BaseResp.ErrCode.ERR_OK }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = WXEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"; content = "weixin://sendresp"; bundle = Bundle().also { resp.toBundle(it) }
        })
        // send starts WXEntryActivity through the application; that intent is taken from the
        // started queue, given the token extra and created here.
        val wxIntent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXEntryActivity::class.java, wxIntent).create()
    }

    /** The last launched activity's controller, to take it on through its lifecycle. */
    lateinit var controller: ActivityController<Activity>

    /** Launches the activity the manifest names as launcher, through create/start/resume. */
    @Suppress("UNCHECKED_CAST")
    fun launch(): FragmentActivity {
        // The manifest must name a launcher activity for the package, or this throws.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Kept so a test can later pause, stop or destroy this same activity.
        controller = Robolectric.buildActivity(cls, intent).setup()
        return controller.get() as FragmentActivity
    }

    /** Runs the main looper until the condition holds (requests run on their own threads). */
    fun waitUntil(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
        // Each pass idles the main looper before checking, so posted work runs first; the 20 ms
        // sleep lets request threads finish. Past the timeout, check throws IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Popups live in the framework fragment manager, not the support one; the last one still
     * showing is taken as the top.
     */
    @Suppress("DEPRECATION")
    fun popup(act: Activity): Popup? = act.fragmentManager.fragments.filterIsInstance<Popup>().lastOrNull { it.isShowing() }

    /** The nav host's page, or "game" once the nav host is hidden. */
    fun screen(act: FragmentActivity): String {
        popup(act)?.let { return "popup " + act.resources.getResourceEntryName(it.getLayoutRes()) }
        val host = act.findViewById<View>(R.id.flNavHost)
        // Once the nav host is not visible, the game is taken as the screen.
        if (host.visibility != View.VISIBLE) return "game"
        val nav = act.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // "none" while the nav controller has no destination yet.
        return nav.currentDestination?.let { act.resources.getResourceEntryName(it.id) } ?: "none"
    }

    /** Draws the screen (and a popup's window over it) into target/<name>.png. */
    fun png(act: Activity, name: String): File {
        val root = act.window.decorView
        // Every view is measured and laid out at exactly 720x1280 before drawing, so each PNG has
        // the same size.
        val w = 720; val h = 1280
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // The popup's window is drawn after the activity's, so it lies over it.
        val views = listOfNotNull(root, popup(act)?.dialog?.window?.decorView)
        for (v in views) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, w, h)
            v.draw(canvas)
        }
        val out = File("target/$name.png")
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
