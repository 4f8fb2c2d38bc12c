/*
 * Hosts the invite, friend list, income record and cancellation fragments in a plain
 * FragmentActivity and drives them against the server that ServerRule provides. Tests seed the
 * server's state directly with logins, bindings and watched videos. They log the app in by storing
 * the user's access key, then pump the main looper until the page loads and check its views
 * against the server's figures. Popups are found by scanning the activity's fragment manager for
 * Popup instances, and waitFor fails a test after ten seconds instead of hanging.
 */
package com.sm.sbml.bus.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.android.base.view.RecyclerView
import com.sm.sbml.R
import com.sm.sbml.ServerRule
import com.sm.sbml.TestBaseApp
import com.sm.sbml.bus.ui.invite.InviteFragment
import com.sm.sbml.bus.ui.invite.InviteRecordFragment
import com.sm.sbml.bus.ui.invite.MyIncomeFragment
import com.sm.sbml.bus.ui.zhuxiao.ZhuXiaoFragment
import com.sm.sbml.server.ServerState
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.UserData
import com.sm.sbml.sys.utils.ActivityStack
import com.sm.sbml.views.dialogfragment.Popup
import org.cocos2dx.javascript.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The invite, friend record, income record and cancellation pages against the stand-in server, hosted in a plain activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class PagesTest {

    @get:Rule val local = ServerRule()
    /**
     * Read through the rule on each use, so it always gives the current test's server.
     */
    private val server get() = local.server
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // A fresh activity for every test, created before any login.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Unlike a plain timed loop, a timeout here fails the test and names what it was
            // waiting for.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A user of the server, logged in on the app as the login does: its access key stored. */
    private fun login(code: String): ServerState.User {
        // The server's login returns a pair whose first part is the user; only that user's access
        // key reaches the app.
        val user = server.state.login(code, emptyMap()).first
        UserData.parseAccessKey(user.accessKey)
        return user
    }

    private fun show(fragment: Fragment): View {
        // commitNow runs the transaction at once, so requireView succeeds on return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Searches the platform fragmentManager, not supportFragmentManager. Of the Popups whose view
     * holds the id, the last one's view is returned, or null when none has it.
     */
    private fun <T : View> popupView(id: Int): T? = activity.fragmentManager.fragments
        .filterIsInstance<Popup>().mapNotNull { it.view?.findViewById<T>(id) }.lastOrNull()

    @Test
    fun invitePageShowsTheServersCodeAndAmounts() {
        val me = login("wx-me")
        // Two friends are bound to me on the server before the page opens.
        repeat(2) { server.state.bind(server.state.login("wx-f$it", emptyMap()).first, me.id.toString()) }
        val fragment = InviteFragment()
        val page = show(fragment)
        val friends = page.findViewById<TextView>(R.id.textView11)
        // The count text is empty or 0 until the income request returns.
        waitFor("income") { friends.text.isNotEmpty() && friends.text != "0" }
        assertEquals("我的好友：2", friends.text.toString())
        assertEquals("我的邀请码：${me.id}", page.findViewById<TextView>(R.id.niceTips2).text.toString())
        // The amount shown is the server's received total for me, formatted by ServerState.yuan.
        assertEquals("${ServerState.yuan(server.state.received(me))}元", page.findViewById<TextView>(R.id.textView10).text.toString())
        // Back to the page (a new view): its loading shows over the new view.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Detaching and attaching destroys and recreates the fragment's view; content then holds
        // two children.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(2, content.childCount)
    }

    @Test
    fun inviteCodeBindsAValidInviterAndRefusesAnUnknownOne() {
        val master = login("wx-master")
        val me = login("wx-new")
        BusConfig.isShow = true
        val page = show(InviteFragment())
        val enter = page.findViewById<TextView>(R.id.textView4)
        // The link becomes clickable only after the page has loaded, so clicking earlier would do
        // nothing.
        waitFor("the enter-code link") { enter.hasOnClickListeners() }

        enter.performClick()
        waitFor("the code popup") { popupView<EditText>(R.id.code) != null }
        popupView<EditText>(R.id.code)!!.setText("999999")
        popupView<View>(R.id.send)!!.performClick()
        // An unknown code gives this toast, and no inviter popup with button3 appears.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        assertNull(popupView<View>(R.id.button3))

        popupView<EditText>(R.id.code)!!.setText(master.id.toString())
        // Keeps the two taps on send more than 600 ms apart.
        Thread.sleep(600)
        popupView<View>(R.id.send)!!.performClick()
        waitFor("the inviter popup") { popupView<View>(R.id.button3) != null }
        popupView<View>(R.id.button3)!!.performClick()
        // Confirming the inviter binds me on the server, which shows in the user object the test
        // holds.
        waitFor("the binding") { me.masterId == master.id }
        waitFor("the master shown") { page.findViewById<TextView>(R.id.textView2).text.toString() == master.nickName }
    }

    @Test
    fun backFromTheCancellationPageGoesHome() {
        login("wx-back")
        val host = NavHostFragment.create(R.xml.nav_main)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Navigating and then idling lets the transaction settle before the destination is read.
        host.navController.navigate(R.id.action_navFragment_to_zhuXiao)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.zhuXiao, host.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navFragment, host.navController.currentDestination!!.id)
        // Going back from zhuXiao lands on navFragment and sets the activity's AppViewModel
        // goPageFlow to PAGE_GO_HOME.
        assertEquals(AppViewModel.PAGE_GO_HOME, ViewModelProvider(activity).get(AppViewModel::class.java).goPageFlow.value)
    }

    @Test
    fun cancellingTheAccountLogsOutAndClearsTheUser() {
        val me = login("wx-leaving")
        // Registered with ActivityStack so the logout can reach and finish it.
        ActivityStack.instance.addActivity(activity)
        val page = show(ZhuXiaoFragment())
        page.findViewById<View>(R.id.confirmButton).performClick()
        // Confirming before ticking the option only gives this toast.
        assertEquals("请勾选下面选项", ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.checkLayout).performClick()
        Thread.sleep(600)
        page.findViewById<View>(R.id.confirmButton).performClick()
        waitFor("the confirm popup") { popupView<View>(R.id.button) != null }
        popupView<View>(R.id.button)!!.performClick()
        // After confirming, the stored user changes, the activity finishes, and the server no
        // longer knows the old key.
        waitFor("the logout") { UserData.userId != me.id.toString() }
        assertTrue(activity.isFinishing)
        assertNull(server.state.userByKey(me.accessKey))
    }


    @Test
    fun friendListPagesOn() {
        val me = login("wx-many")
        // Twenty friends, more than one page holds.
        repeat(20) { server.state.bind(server.state.login("wx-p$it", emptyMap()).first, me.id.toString()) }
        val list = show(InviteRecordFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 15; scrolling far past the end loads the remaining 5.
        waitFor("the first page") { list.adapter!!.itemCount == 15 }
        list.scrollBy(0, 100_000)
        waitFor("the second page") { list.adapter!!.itemCount == 20 }
    }

    @Test
    fun incomeRecordsShowTheServersContributions() {
        val me = login("wx-earner")
        val friend = server.state.login("wx-watcher", emptyMap()).first
        server.state.bind(friend, me.id.toString())
        // With one binding and a watch of 10 on the server, the master's list is expected to show
        // two records.
        server.state.watchVideo(friend, 10)
        val list = show(MyIncomeFragment()).findViewById<RecyclerView>(R.id.sessionList)
        waitFor("the records") { list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // The first row must show the amount of the first record the server lists for me,
        // formatted in yuan.
        val newest = server.state.recordsOf(me).first()
        assertEquals("${ServerState.yuan(newest.amount)}元",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.amount).text.toString())
    }
}
