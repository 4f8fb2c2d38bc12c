package com.sm.sbml.dialogs.invite

import android.widget.TextView
import com.sm.sbml.views.dialogfragment.Popup

/**
 * Handler for the "ok" action that dismisses the popup and triggers the callback.
 */
class OkClickHandler(private val popup: Popup, private val onClickCall: () -> Unit) : (TextView) -> Unit {
    /**
     * The popup is closed before onClickCall runs, so the callback can open another popup without
     * this one on top.
     */
    override fun invoke(textView: TextView) {
        Popup.dismissPopup(popup)
        onClickCall.invoke()
    }
}
