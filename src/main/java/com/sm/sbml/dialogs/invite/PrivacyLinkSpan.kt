/*
 * Makes a span of text a tappable link that sends each click to the listener's privacy callback,
 * drawn bold in a fixed colour with the default underline turned off.
 */
package com.sm.sbml.dialogs.invite

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sm.sbml.dialogs.invite.AgreementPopups.AgreementListener

class PrivacyLinkSpan(private val listener: AgreementListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onPrivacyClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF6E00") // Color for the clickable text
        ds.isFakeBoldText = true // Bold text
        ds.isUnderlineText = false // Remove underline
    }
}
