/*
 * Checks that CashResultActivity lists the records passed as a JSON datas extra. It also checks
 * that deleting one through the long-press menu removes its row and reports it to the game's
 * scripts. A GameHost activity is set up first so the page has a host where scripts run. The
 * RecyclerView is measured and laid out by hand, because rows are read from its laid-out children,
 * and it is laid out again after each change.
 */
package com.sm.sbml.browser

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.base.view.RecyclerView
import com.sm.sbml.R
import com.sm.sbml.TestBaseApp
import android.os.Bundle
import android.widget.FrameLayout
import org.cocos2dx.javascript.bridge.PluginActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.Cocos2dxScriptEngine
import org.cocos2dx.javascript.cash.CashResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class CashResultTest {

    /** The game's host as far as this page needs it: where the game's scripts run. */
    class GameHost : PluginActivity() {
        /**
         * Each override returns a bare view or does nothing, which is just enough for the host to
         * set up without a game.
         */
        override fun mainPageView() = FrameLayout(this)
        override fun setMainFrameLayout() = FrameLayout(this)
        override fun onCreateView() = Cocos2dxGLSurfaceView(this)
        override fun canResume() = false
        override fun initView(savedInstanceState: Bundle?) {}
        override fun afterUserGuide() {}
        override fun userInfo() {}
        override fun logout() {}
        override fun showAdImage(left: Int, top: Int, right: Int, bottom: Int, posName: String) {}
        override fun hideAdImage() {}
        override fun hideBackground() {}
        override fun goKefu() {}
        override fun goPage(type: String) {}
        override fun addEventCalendar(json: String) {}
        override fun showBanner(posName: String) {}
        override fun hideBanner() {}
        override fun reLogin() {}
    }

    @Test
    fun longPressDeletesARecordAndTellsTheGame() {
        // Set up before the result page so a host exists when the page reports to the game; the
        // activity itself is not kept.
        Robolectric.buildActivity(GameHost::class.java).setup()
        val datas = """[{"time":"2026-12-01","money":"0.30"},{"time":"2026-12-02","money":"1.00"},{"time":"2026-12-03","money":"5.00"}]"""
        val activity = Robolectric.buildActivity(CashResultActivity::class.java, Intent().putExtra("datas", datas)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // At 480 by 800 all three rows fit and exist as children; without layout the list would
        // have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        fun times() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.time).text.toString() }
        assertEquals(listOf("2026-12-01", "2026-12-02", "2026-12-03"), times())
        assertEquals("1.00", list.getChildAt(1).findViewById<TextView>(R.id.money).text.toString())

        // A long press on the middle row opens a PopupMenu; its delete item is clicked through the
        // shadow's listener.
        list.getChildAt(1).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        // Laid out again so the children reflect the adapter after the removal.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("2026-12-01", "2026-12-03"), times())
        // The last script handed to the engine must call removeHis with the removed record's time
        // and its former position 1, both as strings.
        val told = Cocos2dxScriptEngine.lastScripts().last()
        assertTrue(told, told.startsWith("cc.NativeUtils.removeHis('{") && told.contains(""""time":"2026-12-02"""") &&
            told.contains(""""position":"1""""))
    }
}
