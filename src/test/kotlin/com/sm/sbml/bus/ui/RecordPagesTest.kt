package com.sm.sbml.bus.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.base.net.NetEnvironment
import com.android.base.view.RecyclerView
import com.sm.sbml.R
import com.sm.sbml.bus.ui.invite.InviteRecordFragment
import com.sm.sbml.bus.ui.invite.MyIncomeFragment
import com.sm.sbml.server.AppServer
import com.sm.sbml.server.ServerState
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.sm.sbml.TestBaseApp

/** The friend and income record pages against the stand-in server, hosted in a plain activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class RecordPagesTest {

    private lateinit var server: AppServer
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        server = AppServer.start()
        LocalSpData.apiEnv = server.url
        NetEnvironment.setEnv(LocalSpData.apiEnv2)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        NetEnvironment.setEnv(null)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A user of the server, logged in on the app as the login does: its access key stored. */
    private fun login(code: String): ServerState.User {
        val user = server.state.login(code, emptyMap()).first
        UserData.parseAccessKey(user.accessKey)
        return user
    }

    private fun show(fragment: Fragment): View {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun friendListPagesOn() {
        val me = login("wx-many")
        repeat(20) { server.state.bind(server.state.login("wx-p$it", emptyMap()).first, me.id.toString()) }
        val list = show(InviteRecordFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the first page") { list.adapter!!.itemCount == 15 }
        list.scrollBy(0, 100_000)
        waitFor("the second page") { list.adapter!!.itemCount == 20 }
    }

    @Test
    fun incomeRecordsShowTheServersContributions() {
        val me = login("wx-earner")
        val friend = server.state.login("wx-watcher", emptyMap()).first
        server.state.bind(friend, me.id.toString())
        server.state.watchVideo(friend, 10)
        val list = show(MyIncomeFragment()).findViewById<RecyclerView>(R.id.sessionList)
        waitFor("the records") { list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val newest = server.state.recordsOf(me).first()
        assertEquals("${ServerState.yuan(newest.amount)}元",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.amount).text.toString())
    }
}
