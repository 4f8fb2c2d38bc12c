/*
 * Fills the invite description popup with the rule text from stored config and makes its first
 * text view a debounced close button.
 */
package com.sm.sbml.dialogs.invite

import android.view.View
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.databinding.LayoutInviteDesBinding
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView
import io.reactivex.disposables.CompositeDisposable

/**
 * Binder for the invite description popup.
 */
object InviteDescriptionBinder : (Popup, View, CompositeDisposable) -> Unit {
    override fun invoke(popup: Popup, view: View, disposable: CompositeDisposable) {
        val binding = LayoutInviteDesBinding.bind(view)
        // The rule text is read from config each time the popup is bound, so a later change shows
        // up only the next time it is bound.
        binding.secondTextView.text = BusConfig.earnPageRule

        ClickDebouncer.setDebouncedClickListener(binding.firstTextView, onClickBlock = CloseClickHandler(popup))
    }

    /**
     * Handler for the close button click.
     */
    class CloseClickHandler(private val popup: Popup) : (UiTextView) -> Unit {
        override fun invoke(textView: UiTextView) {
            Popup.dismissPopup(popup)
        }
    }
}
