package com.sm.sbml.dialogs.invite

import com.android.base.tools.Callback
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView

/**
 * The reward popup's button: closes the popup, then runs the caller's action (go to withdraw).
 */
internal class InviteRewardClickHandler(private val popup: Popup, private val call: Callback?) : (UiTextView) -> Unit {
    override fun invoke(textView: UiTextView) {
        // Dismisses first, so the action runs with the popup already closed; with a null callback
        // the click only closes it.
        Popup.dismissPopup(popup)
        call?.call()
    }
}
