package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.content.Intent
import android.view.View
import com.android.base.callback.Callback
import com.bumptech.glide.Glide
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
     * Renders the network-error popup body: the first text opens system settings and leaves the
     * popup showing, the second dismisses it and then runs the optional callback.
     */
    class NetErrorPopup(private val activity: Activity, private val call: Callback?): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(data: Popup, view: View, compositeDisposable: CompositeDisposable) {
            val viewBinding = PopNetErrorBinding.bind(view)
            with(ClickDebouncer) {
                viewBinding.firstText.setDebouncedClickListener {
                    //跳转到系统设置界面
                    val intent = Intent("android.settings.SETTINGS")
                    activity.startActivity(intent)
                }
                viewBinding.secondText.setDebouncedClickListener {
                    Popup.dismiss(data)
                    call?.onCall()
                }
            }
        }

    }

    /**
     * Optional-upgrade popup; cancel and confirm each run their callback before dismissing, and
     * only cancel records a click event.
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
            // Page event is recorded each time the body is bound, not on a button press.
            EventTracker.trackPageName("建议升级")
        }
    }

    /**
     * Forced-upgrade popup: the confirm button never dismisses, so the popup stays until exit is
     * pressed, which dismisses and then runs the no callback.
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

    class ReloginPopup(private val call: Callback): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(data: Popup, view: View, disposable: CompositeDisposable) {
            val viewBinding = LayoutReloginBinding.bind(view)
            // Fixed message text; the binding's own text for this view is always replaced.
            viewBinding.secondTextView.text = "登录已过期，请重新登录！"
            with(ClickDebouncer) {
                viewBinding.firstTextView.setDebouncedClickListener {
                    Popup.dismiss(data)
                    call.onCall()
                }
            }
        }
    }

    /**
     * Invitee popup for binding the given master; masterPopup is passed through to the submit and
     * cancel paths together with this popup.
     */
    class MasterInvitePopup(private val vmMasterInfo: VmMasterInfo,
                            private val activity: Activity,
                            private val masterPopup: Popup,
                            private val code: String,
                            private val call: Callback
    ): Function3<Popup, View, CompositeDisposable, Unit> {
        override fun invoke(inviteePopup: Popup, view: View, disposable: CompositeDisposable) {
            val viewBinder = OverlayMyMasterBinding.bind(view)
            val infoText = viewBinder.myMasterName
            val actionText = viewBinder.textView
            val nameText = viewBinder.myMasterLevel
            val avatarImage = viewBinder.masterHead
            val secondText = viewBinder.cancel
            val firstText = viewBinder.btn
            val thirdText = viewBinder.dtOne
            actionText.text = "绑定邀请人"
            with(ClickDebouncer) {
                // Submission receives the popup's disposable so its work is tied to this popup's
                // CompositeDisposable.
                thirdText.setDebouncedClickListener(SubmitCodeAction(masterPopup, inviteePopup, code, call, disposable))
                firstText.setDebouncedClickListener(DismissPopupAction(inviteePopup))
                secondText.setDebouncedClickListener {
                    AgreementPopups.cancelInvite(masterPopup, inviteePopup, code, call, disposable)
                }
            }
            infoText.text = vmMasterInfo.nickName
            // The level field is hidden here; only nickname and avatar are shown.
            nameText.visibility = View.GONE
            Glide.with(activity)
                .load(vmMasterInfo.photoUrl)
                .placeholder(2131558442)
                .into(avatarImage)
        }
    }

}
