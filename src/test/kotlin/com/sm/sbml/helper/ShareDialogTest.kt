/*
 * Checks that the invite share dialog sends a card image that decodes, wrapped in a chooser, to
 * the chosen target. Before each test, start() logs a user in on the rule's server and stores that
 * user's access key. shareTo then opens the dialog on a fresh activity, runs the main looper until
 * an activity start is recorded, and unwraps the chooser to the inner share intent. The test
 * checks that intent's component for each target.
 */
package com.sm.sbml.helper

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sm.sbml.ServerRule
import com.sm.sbml.TestBaseApp
import com.sm.sbml.storage.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The invite share: the card with its QR code goes as an image to the chosen app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class ShareDialogTest {

    @get:Rule val local = ServerRule()
    private val server get() = local.server

    @Before
    fun start() {
        // The share needs a signed-in user, so the access key of a user logged in on the server's
        // state is parsed before each test.
        UserData.parseAccessKey(server.state.login("wx-share", emptyMap()).first.accessKey)
    }

    private fun shareTo(target: String): Intent {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShareDialog.getInstance().show(activity, target)
        // The loop idles the main looper every 5 ms until an activity start is recorded. It fails
        // with "nothing was shared" once 10 seconds have passed.
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null) {
            assertTrue("nothing was shared", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val card = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI must open through the content resolver and decode as a bitmap, so a
        // missing or unreadable card fails here.
        assertNotNull(BitmapFactory.decodeStream(activity.contentResolver.openInputStream(card)))
        return share
    }

    @Test
    fun theCardGoesToTheChosenApp() {
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", shareTo("wechat").component!!.className)
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", shareTo("moment").component!!.className)
        assertEquals("com.tencent.mobileqq", shareTo("qq").component!!.packageName)
    }
}
