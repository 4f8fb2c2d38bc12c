/*
 * Runs each popup job the way its caller opens it, on a real Activity, with ServerRule answering
 * the requests for login, real-name checks and invite binding. There are two ways of waiting.
 * idle() advances the main looper a fixed two seconds. waitUntil alternates short looper runs with
 * real sleeps, so that work on other threads can finish and post back. The top popup is found
 * through the Popup fragments still added to the activity, and each layout's binding is attached
 * to its content to press buttons and read texts. Tests that reach the server log a user in first,
 * through UserData.
 */
package com.sm.sbml.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.sm.sbml.R
import com.sm.sbml.bus.net.remote.model.VmVersion
import com.sm.sbml.ServerRule
import com.sm.sbml.TestBaseApp
import com.sm.sbml.api.user.UserApi
import com.sm.sbml.databinding.FragmentFirstOpenBinding
import com.sm.sbml.databinding.LayoutReloginBinding
import com.sm.sbml.databinding.OverlayInsertCodeBinding
import com.sm.sbml.databinding.OverlayMyMasterBinding
import com.sm.sbml.databinding.PopNetErrorBinding
import com.sm.sbml.databinding.PopUserhintBBinding
import com.sm.sbml.databinding.UpgradeBinding
import com.sm.sbml.databinding.UpgradeMustBinding
import com.sm.sbml.dialogs.invite.AgreementPopups
import com.sm.sbml.dialogs.invite.FirstOpenPopup
import com.sm.sbml.dialogs.invite.PrivacyPolicyPopup
import com.sm.sbml.dialogs.invite.RealNameAuth
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.UserData
import com.sm.sbml.views.dialogfragment.Popup
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Each popup job from the call its caller makes, against the stand-in server where it asks one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class PopupJobsTest {
    @get:Rule val server = ServerRule()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Lets the main looper (and requests on other threads) run until [done] or 10 s. */
    private fun waitUntil(done: () -> Boolean = { false }) {
        // If done already holds, the deadline is now and the loop runs once. With the default,
        // which never holds, the loop runs the whole ten seconds, and the invite test relies on
        // that to give an answer time to come back.
        val end = System.currentTimeMillis() + if (done()) 0 else 10_000
        do {
            // Each round runs 200 ms of looper time, then sleeps 5 ms of real time so that other
            // threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            Thread.sleep(5)
        } while (!done() && System.currentTimeMillis() < end)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    /**
     * Only added popups count, so a dismissed one drops out, and last() is taken as the one on
     * top.
     */
    private fun popups() = activity.fragmentManager.fragments.filterIsInstance<Popup>().filter { it.isAdded }
    /**
     * A Popup holds its content as the first child of its R.id.container view.
     */
    private fun top(): View = popups().last().view!!.findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0)
    private fun <T> io.reactivex.Observable<T>.one(): T {
        val t = test()
        // Subscribes through a TestObserver and waits for a value or an error. single() then
        // throws on an error or on any count of values other than one.
        waitUntil { t.valueCount() > 0 || t.errorCount() > 0 }
        return t.values().single()
    }

    private fun login(code: String): String {
        // Binding a code returns an access key, and parsing it makes that user current. The
        // returned user id is what another user enters as an invite code.
        UserData.parseAccessKey(UserApi.getInstance().bindWechat(code).one().accessKey!!)
        return UserData.userId
    }

    private fun fill(id: String, name: String = "张三"): TextView {
        val v = top()
        v.findViewById<EditText>(R.id.et_card_name).setText(name)
        v.findViewById<EditText>(R.id.et_card_id).setText(id)
        // Types the name and the id, clicks submit and returns the submit view.
        return v.findViewById<TextView>(R.id.tv_submit).apply { performClick() }
    }

    @Test
    fun realNameRefusesUnderAgeLocallyAndCertifiesAnAdultThroughTheServer() {
        login("wx-real")
        val auth = RealNameAuth.with(activity).show()
        idle()
        assertTrue(auth.isShowing())
        fill("110101201501011233")
        idle()
        // The first number is refused with the underage toast, and the popup stays open.
        assertEquals("未成年用户限制使用～", ShadowToast.getTextOfLatestToast())
        fill("110101199003071234")
        idle()
        // The second number is sent to the server and rejected, which shows the error toast and
        // leaves the popup open.
        assertEquals("证件号码有误，未完成实名认证", ShadowToast.getTextOfLatestToast())
        assertTrue(auth.isShowing())
        assertTrue(UserApi.getInstance().checkIdCard().one().isReal)

        fill("110101199003071233")
        // The third number is accepted, and the popup then closes, so the test waits for that
        // instead of a fixed time.
        waitUntil { !auth.isShowing() }
        assertFalse(auth.isShowing())
        assertFalse(UserApi.getInstance().checkIdCard().one().isReal)
    }

    @Test
    fun realNameKeepsOnlyChineseInTheName() {
        RealNameAuth.with(activity).show()
        idle()
        val name = top().findViewById<EditText>(R.id.et_card_name)
        name.setText("张a三1")
        // The name field filters what is set: "张a三1" becomes "张三".
        assertEquals("张三", name.text.toString())
        // the ID field is a text field, so the keyboard comes up
        assertEquals(InputType.TYPE_CLASS_TEXT, top().findViewById<EditText>(R.id.et_card_id).inputType and InputType.TYPE_MASK_CLASS)
    }

    @Test
    fun optionalUpgradeRunsOkAndCloses() {
        var ok = 0
        var no = 0
        // The first lambda belongs to ok and the second to the other answer. Only ok is pressed,
        // so the counts end at 1 to 0.
        AgreementPopups.showUpgradePopup(activity, "1.更稳定", { ok++ }, { no++ })
        idle()
        val b = UpgradeBinding.bind(top())
        assertEquals("1.更稳定", b.descText.text.toString())
        b.ok.performClick()
        idle()
        assertEquals(1 to 0, ok to no)
        assertTrue(popups().isEmpty())
    }

    @Test
    fun forcedUpgradeCannotBeDismissed() {
        var ok = 0
        var exit = 0
        AgreementPopups.showForcedUpgradePopup(activity, { ok++ }, { exit++ })
        idle()
        val popup = popups().single()
        val b = UpgradeMustBinding.bind(top())
        b.btn.performClick()
        // The update button runs its call, but the popup stays open, and neither a tap on its root
        // view nor back closes it.
        popup.view!!.performClick()          // a tap outside the content
        popup.dialog!!.onBackPressed()
        idle()
        assertEquals(1, ok)
        assertTrue(popup.isShowing())
        // Only exit closes the popup, and it runs the exit call once.
        b.exit.performClick()
        idle()
        assertEquals(1, exit)
        assertFalse(popup.isAdded)
    }

    @Test
    fun aForcedUpgradeWhoseDownloadBreaksOffClosesItsProgressAndSaysSo() {
        // Port 0 lets the system choose a free port, which is read back from http.address.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler announces 100,000 bytes but writes only 10 before closing, so the download
        // breaks off.
        http.createContext("/app.apk") { ex -> ex.sendResponseHeaders(200, 100_000); ex.responseBody.write(ByteArray(10)); ex.close() }
        http.start()
        try {
            Gson().fromJson("""{"version":"109","updateFlag":1,"url":"http://127.0.0.1:${http.address.port}/app.apk"}""", VmVersion::class.java)
                .checkUpdate(activity)
            idle()
            UpgradeMustBinding.bind(top()).btn.performClick()
            // Waits until the in-progress toast gives way to the next one.
            waitUntil { ShadowToast.getTextOfLatestToast() != "正在更新" }
            assertEquals("更新失败，请重试", ShadowToast.getTextOfLatestToast())
            // The progress view lives in its own window, so the views held by the window manager
            // are searched to confirm that none with progress_bar remains.
            val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            assertTrue(windows.none { it.findViewById<View>(R.id.progress_bar) != null })
        } finally {
            http.stop(0)
        }
    }

    @Test
    fun reLoginRunsTheLogoutCall() {
        var calls = 0
        AgreementPopups.showReLogin(activity) { calls++ }
        idle()
        val b = LayoutReloginBinding.bind(top())
        assertEquals("登录已过期，请重新登录！", b.secondTextView.text.toString())
        // firstTextView runs the logout call and closes the popup.
        b.firstTextView.performClick()
        idle()
        assertEquals(1, calls)
        assertTrue(popups().isEmpty())
    }

    @Test
    fun networkErrorOpensSettingsOrRetries() {
        var retries = 0
        // The binder takes the activity in order to start the settings screen.
        Popup.create(R.layout.pop_net_error).withShowCall(AgreementPopups.NetErrorPopup(activity) { retries++ }).showIn(activity)
        idle()
        val b = PopNetErrorBinding.bind(top())
        b.firstText.performClick()
        assertEquals("android.settings.SETTINGS", shadowOf(activity).nextStartedActivity.action)
        // Opening settings leaves the popup in place, while secondText retries and closes it.
        assertEquals(1, popups().size)
        b.secondText.performClick()
        idle()
        assertEquals(1, retries)
        assertTrue(popups().isEmpty())
    }

    private class Links : AgreementPopups.AgreementListener {
        /**
         * Records the links followed, in the order they were followed.
         */
        val clicked = mutableListOf<String>()
        override fun onAgreementClick() { clicked += "agreement" }
        override fun onPrivacyClick() { clicked += "privacy" }
    }

    private fun clickLinks(text: CharSequence, view: View) =
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(view) }

    @Test
    fun privacyConsentLinksAndAnswers() {
        val links = Links()
        var agreed = 0
        var refused = 0
        // The refuse lambda comes before the agree lambda in the constructor.
        Popup.create(R.layout.pop_userhint_b).withShowCall(PrivacyPolicyPopup(activity, links, { refused++ }, { agreed++ })).showIn(activity)
        idle()
        val b = PopUserhintBBinding.bind(top())
        clickLinks(b.policyText.text, b.policyText)
        assertEquals(listOf("agreement", "privacy"), links.clicked)
        b.okButton.performClick()
        idle()
        assertEquals(1 to 0, agreed to refused)
        assertTrue(popups().isEmpty())

        // The same Links object is reused, so its clicked list keeps the earlier entries.
        Popup.create(R.layout.pop_userhint_b).withShowCall(PrivacyPolicyPopup(activity, links, { refused++ }, { agreed++ })).showIn(activity)
        idle()
        PopUserhintBBinding.bind(top()).noAgreeButton.performClick()
        idle()
        assertEquals(1 to 1, agreed to refused)
    }

    @Test
    fun firstOpenRefusalOffersExitOrReadingAgain() {
        var agreed = 0
        // The last argument is the text shown after a refusal.
        Popup.create(R.layout.fragment_first_open)
            .withShowCall(FirstOpenPopup("温馨提示", activity, "请阅读《用户协议》与《隐私政策》", Links(), { agreed++ }, "不同意将无法使用"))
            .showIn(activity)
        idle()
        val b = FragmentFirstOpenBinding.bind(top())
        b.tvNoAgree.performClick()
        // Refusing swaps in that text and shows the exit option, and tvAgain brings the ok button
        // back.
        assertEquals("不同意将无法使用", b.tvContent.text.toString())
        assertEquals(View.VISIBLE, b.tvOutApp.visibility)
        b.tvAgain.performClick()
        assertEquals(View.VISIBLE, b.tvOk.visibility)
        b.tvOk.performClick()
        idle()
        assertEquals(1, agreed)
        assertTrue(popups().isEmpty())
    }

    @Test
    fun inviteCodeFindsTheInviterAndBindsWithAReward() {
        // The first user's id serves as the invite code. Logging in the second user makes that
        // user the current one, who enters it.
        val master = login("wx-master")
        login("wx-friend")
        var done = 0
        AgreementPopups.showInviteCodeInput(activity) { done++ }
        idle()
        val input = OverlayInsertCodeBinding.bind(top())
        input.codeInput.setText("999999")
        input.inviteCodeButton.performClick()
        // With the default condition, this waits the full ten seconds so that a reply to the
        // unknown code could arrive.
        waitUntil()
        assertEquals(1, popups().size)              // an unknown code opens no confirm popup

        input.codeInput.setText(master)
        input.inviteCodeButton.performClick()
        waitUntil { popups().size == 2 }
        // dtOne in the confirm popup binds the invite. The callback runs once, a positive invite
        // amount is stored locally, and both popups close.
        OverlayMyMasterBinding.bind(top()).dtOne.performClick()
        waitUntil { done == 1 }
        idle()
        assertTrue(LocalSpData.inviteAmount > 0)
        assertTrue(popups().isEmpty())
    }

    @Test
    fun cancelAccountConfirmRunsTheCancel() {
        var cancelled = 0
        AgreementPopups.showCancelAccountDialog(activity) { cancelled++ }
        idle()
        // This layout is reached without a binding, so its button is looked up by id.
        top().findViewById<TextView>(R.id.button).performClick()
        idle()
        assertEquals(1, cancelled)
        assertTrue(popups().isEmpty())
    }
}
