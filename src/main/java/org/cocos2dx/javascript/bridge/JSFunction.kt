package org.cocos2dx.javascript.bridge

import android.content.Context
import android.os.Vibrator
import com.android.base.common.ToastUtil
import com.sm.sbml.bus.ui.drama.DramaActivity
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.cash.CashResultActivity
import org.json.JSONObject

/**
 * The static methods the game's script calls by name (BridgeContent and MainFunction). Each one
 * runs on the UI thread against the activity the plugin is attached to; with none attached the call
 * is dropped.
 */
class JSFunction : Plugin() {

    companion object {

        /**
         * Every call is posted to the UI thread, so the script's thread never waits for the UI
         * work.
         */
        private fun onActivity(task: (PluginActivity) -> Unit) {
            // The activity is read once into a local, so a detach after this check cannot null it
            // inside the posted task. With no activity attached, the call is ignored and the
            // script gets no error.
            val act = activity ?: return
            act.runOnUiThread { task(act) }
        }

        @JvmStatic fun afterUserGuide() = onActivity { it.afterUserGuide() }

        @JvmStatic fun userInfo() = onActivity { it.userInfo() }

        @JvmStatic fun logout() = onActivity { it.logout() }

        @JvmStatic fun showAdImage(left: Int, top: Int, right: Int, bottom: Int, posName: String) =
            onActivity { it.showAdImage(left, top, right, bottom, posName) }

        @JvmStatic fun hideAdImage() = onActivity { it.hideAdImage() }

        @JvmStatic fun hideBackground() = onActivity { it.hideBackground() }

        @JvmStatic fun goKefu() = onActivity { it.goKefu() }

        @JvmStatic fun goPage(type: String) = onActivity { it.goPage(type) }

        @JvmStatic fun addEventCalendar(json: String) = onActivity { it.addEventCalendar(json) }

        @JvmStatic fun showBanner(posName: String) = onActivity { it.showBanner(posName) }

        @JvmStatic fun hideBanner() = onActivity { it.hideBanner() }

        @JvmStatic fun reLogin() = onActivity { it.reLogin() }

        /**
         * A null msg is passed straight to ToastUtil.
         */
        @JvmStatic fun showToast(msg: String?) = onActivity { ToastUtil.show(msg) }

        /** The toast text comes as {"msg": "..."}. */
        @JvmStatic fun showToastObject(json: String?) =
            onActivity { ToastUtil.show(JSONObject(json ?: "{}").optString("msg")) }

        /**
         * Vibrates for 100 ms. The safe cast makes a missing vibrator service a silent no-op.
         */
        @JvmStatic fun vibrate() = onActivity {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(100L)
        }

        /** Opens the withdrawal history with the records the game sends (a JSON array). */
        @JvmStatic fun withdrawReport(datas: String?) = onActivity { CashResultActivity.start(it, datas) }

        @JvmStatic fun openDrama() = onActivity { DramaActivity.start(it) }

        /** Back pressed on the game's home page: a second press within a second leaves the app. */
        @JvmStatic fun homeBack() = onActivity { (it as? AppActivity)?.tryFinish() }

        /** The game is on its home page again: the native pages over it close. */
        @JvmStatic fun onHomePage() = onActivity { (it as? AppActivity)?.mainViewModel?.goHome(false) }
    }
}
