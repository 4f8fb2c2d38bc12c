/*
 * Binds the login hint popup. Its button dismisses the popup and reports a decline to the caller.
 * The two agreement labels each open their page in the in-app browser and log a click event. Every
 * listener goes through the click debouncer, and each handler keeps only the popup, callback or
 * activity it was given.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.view.View
import com.android.base.application.AppInfo
import com.sm.sbml.bus.page.BrowserManorActvity
import com.sm.sbml.helper.AgreementUrls
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.databinding.PopLoginHintBinding
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

class LoginHintBinder(private val btnCall: (isSingle: Boolean) -> Unit, private val activity: Activity) :
    (Popup, View, CompositeDisposable) -> Unit {

    override fun invoke(popup: Popup, view: View, disposable: CompositeDisposable) {
        val bind = PopLoginHintBinding.bind(view)
        // The agreement label is built from the running app's name, wrapped in corner brackets.
        bind.tvAgree.text = "《" + AppInfo.get().getAppName() + "用户协议》"
        ClickDebouncer.setDebouncedClickListener(bind.tvBtn, onClickBlock = DeclineClickHandler(popup, btnCall))
        ClickDebouncer.setDebouncedClickListener(bind.tvAgree, onClickBlock = UserAgreementClickHandler(activity))
        ClickDebouncer.setDebouncedClickListener(bind.tvPrivacy, onClickBlock = PrivacyClickHandler(activity))
    }

    class DeclineClickHandler(
        private val popup: Popup,
        private val btnCall: (isSingle: Boolean) -> Unit
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            Popup.dismissPopup(popup)
            // Passes false to btnCall only after the popup has been dismissed.
            btnCall(false)
        }
    }

    class UserAgreementClickHandler(private val activity: Activity) : (View) -> Unit {
        override fun invoke(view: View) {
            BrowserManorActvity.start(activity, AgreementUrls.getAgreementUrl())
            EventTracker.trackClick("登录", "用户协议")
        }
    }

    class PrivacyClickHandler(private val activity: Activity) : (View) -> Unit {
        override fun invoke(view: View) {
            BrowserManorActvity.start(activity, AgreementUrls.getPrivacyUrl())
            EventTracker.trackClick("登录", "隐私协议")
        }
    }
}
