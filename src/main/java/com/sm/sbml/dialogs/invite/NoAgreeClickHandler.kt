package com.sm.sbml.dialogs.invite

import android.widget.TextView
import com.sm.sbml.views.dialogfragment.Popup

/**
 * Handler for the "no agree" action that dismisses the popup.
 */
class NoAgreeClickHandler(private val popup: Popup, private val noAgree: () -> Unit) :
    (TextView) -> Unit {
    /**
     * Dismissal happens before noAgree runs.
     */
    override fun invoke(tv: TextView) {
        Popup.dismissPopup(popup)
        noAgree()
    }
}
