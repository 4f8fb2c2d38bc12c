/*
 * Click handler that closes the given confirm popup through Popup.dismissPopup and ignores which
 * view was tapped.
 */
package com.sm.sbml.dialogs.invite

import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView

internal class DismissPopupAction(val confirmPopup: Popup) : (UiTextView) -> Unit {
    override fun invoke(it: UiTextView) {
        Popup.dismissPopup(confirmPopup)
    }
}
