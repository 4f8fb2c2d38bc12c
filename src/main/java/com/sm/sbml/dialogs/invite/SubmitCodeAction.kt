/*
 * Click handler that forwards the code, both popups, the callback and the disposable container to
 * AgreementPopups.submitInviteCode; the tapped view is ignored.
 */
package com.sm.sbml.dialogs.invite

import com.android.base.callback.Callback
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView
import io.reactivex.disposables.CompositeDisposable

internal class SubmitCodeAction(
    val codePopup: Popup,
    val confirmPopup: Popup,
    val code: String,
    val call: Callback,
    val disposable: CompositeDisposable
) : (UiTextView) -> Unit {
    override fun invoke(it: UiTextView) {
        AgreementPopups.submitInviteCode(codePopup, confirmPopup, code, call, disposable)
    }
}
