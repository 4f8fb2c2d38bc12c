/*
 * Builds and shows the app's modal popups: network error, optional and forced upgrade, re-login,
 * inviter confirmation and several invite dialogs. Each show function creates a Popup from a
 * layout resource, attaches a Function3 binder with withShowCall and shows it in the activity. The
 * binder's invoke gets the popup, its inflated view and a CompositeDisposable, binds the view
 * through its generated binding and wires debounced clicks. The invite flow chains popups:
 * bindInviter looks the code up, showMasterInfoDialog opens MasterInvitePopup, and that popup
 * keeps a reference to the code-entry popup so that submitting or cancelling can close both.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.android.base.callback.Callback
import com.bumptech.glide.Glide
import com.sm.sbml.R
import com.sm.sbml.api.user.FriendRepository
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.bus.net.remote.model.VmMasterInfo
import com.sm.sbml.databinding.LayoutReloginBinding
import com.sm.sbml.databinding.OverlayMyMasterBinding
import com.sm.sbml.databinding.PopNetErrorBinding
import com.sm.sbml.databinding.UpgradeBinding
import com.sm.sbml.databinding.UpgradeMustBinding
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

object AgreementPopups {
    /**
     * The first button opens system settings and leaves this popup open behind it. The second
     * button closes the popup and then runs the optional callback, which may be null.
     */
    class NetErrorPopup(private val activity: Activity, private val call: Callback?): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(popup: Popup, view: View, compositeDisposable: CompositeDisposable) {
            val viewBinding = PopNetErrorBinding.bind(view)
            with(ClickDebouncer) {
                viewBinding.firstText.setDebouncedClickListener {
                    //跳转到系统设置界面
                    val intent = Intent("android.settings.SETTINGS")
                    activity.startActivity(intent)
                }
                viewBinding.secondText.setDebouncedClickListener {
                    Popup.dismiss(popup)
                    call?.onCall()
                }
            }
        }

    }

    /**
     * Cancel runs no before dismissing and then logs the click. Ok runs ok and then dismisses. The
     * page name is logged each time the popup is bound.
     */
    class UpgradePopup(private val desc: String,
                       private val no: Callback,
                       private val ok: Callback
    ): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(overlay: Popup, view: View, disposable: CompositeDisposable) {
            val viewBinding = UpgradeBinding.bind(view)
            viewBinding.descText.text = desc
            with(ClickDebouncer) {
                viewBinding.cancel.setDebouncedClickListener {
                    no.onCall()
                    Popup.dismiss(overlay)
                    EventTracker.trackClick("建议升级", "取消")
                }
                viewBinding.ok.setDebouncedClickListener {
                    ok.onCall()
                    Popup.dismiss(overlay)
                }
            }
            EventTracker.trackPageName("建议升级")
        }
    }

    /**
     * The upgrade button runs ok but does not dismiss, so the popup stays up until exit is tapped.
     * Exit dismisses first and then runs no. The constructor takes ok first, the opposite order to
     * UpgradePopup.
     */
    class UpgradeMustPopup(private val ok: Callback,
                           private val no: Callback
    ): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(overlay: Popup, view: View, disposable: CompositeDisposable) {
            val viewBinding = UpgradeMustBinding.bind(view)
            val btn = viewBinding.btn
            val exit = viewBinding.exit
            with(ClickDebouncer) {
                btn.setDebouncedClickListener {
                    ok.onCall()
                }
                exit.setDebouncedClickListener {
                    Popup.dismiss(overlay)
                    no.onCall()
                }
            }
            EventTracker.trackPageName("强制升级")
        }
    }

    /**
     * Sets a fixed expiry message in code. The only button dismisses the popup and then runs the
     * callback.
     */
    class ReloginPopup(private val call: Callback): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(popup: Popup, view: View, disposable: CompositeDisposable) {
            val viewBinding = LayoutReloginBinding.bind(view)
            viewBinding.secondTextView.text = "登录已过期，请重新登录！"
            with(ClickDebouncer) {
                viewBinding.firstTextView.setDebouncedClickListener {
                    Popup.dismiss(popup)
                    call.onCall()
                }
            }
        }
    }

    /**
     * masterPopup is the code-entry popup that stays open beneath this one, while inviteePopup is
     * the popup this binder is attached to. Submit hands both popups, the code, the callback and
     * the disposable to SubmitCodeAction. Close passes only this popup to DismissPopupAction.
     * Cancel closes both through cancelInvite.
     */
    class MasterInvitePopup(private val vmMasterInfo: VmMasterInfo,
                            private val activity: Activity,
                            private val masterPopup: Popup,
                            private val code: String,
                            private val call: Callback
    ): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(inviteePopup: Popup, view: View, disposable: CompositeDisposable) {
            val binding = OverlayMyMasterBinding.bind(view)
            val nameText = binding.myMasterName
            val titleText = binding.textView
            val levelText = binding.myMasterLevel
            val avatarImage = binding.masterHead
            val cancelButton = binding.cancel
            val closeButton = binding.btn
            val submitButton = binding.dtOne
            titleText.text = "绑定邀请人"
            with(ClickDebouncer) {
                submitButton.setDebouncedClickListener(SubmitCodeAction(masterPopup, inviteePopup, code, call, disposable))
                closeButton.setDebouncedClickListener(DismissPopupAction(inviteePopup))
                cancelButton.setDebouncedClickListener {
                    AgreementPopups.cancelInvite(masterPopup, inviteePopup, code, call, disposable)
                }
            }
            nameText.text = vmMasterInfo.nickName
            // The level is hidden whatever the info holds.
            levelText.visibility = View.GONE
            // Glide's request is tied to the activity's lifecycle, and the default head image
            // shows while the photo loads.
            Glide.with(activity)
                .load(vmMasterInfo.photoUrl)
                .placeholder(R.mipmap.ic_head_default)
                .into(avatarImage)
        }
    }


    /** The two links of the consent text. */
    interface AgreementListener {
        fun onAgreementClick()
        fun onPrivacyClick()
    }

    /** The text with each 《用户协议》 and 《隐私政策》 made a link to the listener. */
    fun buildAgreementText(popup: Popup, activity: Activity, text: String, listener: AgreementListener): CharSequence {
        val ssb = SpannableStringBuilder(text)
        // Each keyword maps to a span factory rather than a span, so every occurrence gets its own
        // instance. Setting the same span object again on a Spannable moves it to the new range
        // instead of adding a second link.
        for ((word, span) in listOf<Pair<String, () -> Any>>("《用户协议》" to { AgreementLinkSpan(listener) }, "《隐私政策》" to { PrivacyLinkSpan(listener) })) {
            // indexOf is run on the original text; its indices match ssb because the content is
            // identical. If a keyword is absent, indexOf returns -1 and that keyword stays plain.
            var i = text.indexOf(word)
            while (i >= 0) {
                // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge is not part of the
                // link. For "《用户协议》和《隐私政策》" the spans cover 0..6 and 7..13.
                ssb.setSpan(span(), i, i + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The next search starts after the current match, so the loop finds every separate
                // occurrence and never rescans the same one.
                i = text.indexOf(word, i + word.length)
            }
        }
        return ssb
    }

    /** Looks the inviter up by the code; MasterInfoCallback then shows the confirm popup. */
    fun bindInviter(activity: Activity, code: String, popup: Popup, call: Callback?, disposable: CompositeDisposable) {
        // The code is the only lookup input. The disposable, activity, popup and callback all go
        // to MasterInfoCallback.
        FriendRepository.getInstance().fetchMasterInfo(code)
            .subscribe(MasterInfoCallback(disposable, activity, code, popup, call))
    }

    /**
     * A null call is replaced with a no-op, so MasterInvitePopup always holds a non-null Callback.
     */
    fun showMasterInfoDialog(activity: Activity, info: VmMasterInfo, code: String, codePopup: Popup, call: Callback?) {
        Popup.create(R.layout.overlay_my_master)
            .withShowCall(MasterInvitePopup(info, activity, codePopup, code, call ?: Callback {}))
            .showIn(activity)
    }

    /** Binds the inviter; BindInviterCallback closes both popups on success. */
    fun submitInviteCode(codePopup: Popup, confirmPopup: Popup, code: String, call: Callback?, disposable: CompositeDisposable) {
        // Only the code goes to the request. Both popups, the callback and the disposable go to
        // BindInviterCallback.
        FriendRepository.getInstance().bindMaster(code)
            .subscribe(BindInviterCallback(disposable, codePopup, confirmPopup, call))
    }

    /** Gives up binding: both the confirm and the code popup close. */
    fun cancelInvite(codePopup: Popup, confirmPopup: Popup, code: String, call: Callback?, disposable: CompositeDisposable) {
        // The confirm popup on top closes first, then the code popup under it.
        Popup.dismiss(confirmPopup)
        Popup.dismiss(codePopup)
    }

    /**
     * Adapts a nullable callback to showInviteCodeInput by substituting a no-op.
     */
    fun showInviteCode(activity: Activity, call: Callback?) = showInviteCodeInput(activity, call ?: Callback {})

    fun showInviteCodeInput(activity: Activity, call: Callback) {
        Popup.create(R.layout.overlay_insert_code).withShowCall(InviteCodeDialog(activity, call)).showIn(activity)
    }

    fun showPendingRewardDialog(activity: Activity, amount: Int, call: Callback) {
        // The amount is passed to InviteRewardBinder for binding.
        Popup.create(R.layout.overlay_baishi).withShowCall(InviteRewardBinder(amount, call)).showIn(activity)
    }

    fun showCancelAccountDialog(activity: Activity, call: Callback) {
        Popup.create(R.layout.overlay_close_amount).withShowCall(CloseAmountBinder(call)).showIn(activity)
    }

    /** The invite rules popup. */
    fun showAgreement(activity: Activity) {
        // InviteDescriptionBinder is passed with no constructor call, so the same instance binds
        // every show.
        Popup.create(R.layout.layout_invite_des).withShowCall(InviteDescriptionBinder).showIn(activity)
    }

    fun showReLogin(activity: Activity, call: Callback) {
        Popup.create(R.layout.layout_relogin).withShowCall(ReloginPopup(call)).showIn(activity)
    }

    fun showUpgradePopup(activity: Activity, desc: String, ok: () -> Unit, no: () -> Unit) {
        // UpgradePopup takes no before ok, so the wrapped lambdas are passed in the opposite order
        // to this function's parameters. Swapping them would send the cancel tap to ok.
        Popup.create(R.layout.upgrade).withShowCall(UpgradePopup(desc, Callback { no() }, Callback { ok() })).showIn(activity)
    }

    fun showForcedUpgradePopup(activity: Activity, ok: () -> Unit, no: () -> Unit) {
        // UpgradeMustPopup takes ok first, so the parameter order is kept here.
        Popup.create(R.layout.upgrade_must).withShowCall(UpgradeMustPopup(Callback { ok() }, Callback { no() })).showIn(activity)
    }
}
