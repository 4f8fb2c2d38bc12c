package com.sm.sbml.dialogs.invite

import android.view.View
import com.android.base.tools.Callback
import com.sm.sbml.databinding.OverlayCloseAmountBinding
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView
import io.reactivex.disposables.CompositeDisposable

/**
 * Binder for the "close amount" popup.
 */
internal class CloseAmountBinder(private val call: Callback?) :
    (Popup, View, CompositeDisposable) -> Unit {

    /**
     * The left button confirms and runs the callback; the right one only closes, so call never
     * fires on cancel.
     */
    override fun invoke(overlay: Popup, view: View, disposable: CompositeDisposable) {
        val binding = OverlayCloseAmountBinding.bind(view)
        ClickDebouncer.setDebouncedClickListener(binding.leftText, onClickBlock = ConfirmClickHandler(overlay, call))
        ClickDebouncer.setDebouncedClickListener(binding.rightText, onClickBlock = DismissClickHandler(overlay))
    }

    /**
     * Handler for the confirm (left) button that dismisses popup and triggers the callback.
     */
    class ConfirmClickHandler(private val overlay: Popup, private val call: Callback?) :
        (UiTextView) -> Unit {
        /**
         * Dismissal comes before the callback, so anything call opens is not hidden behind this
         * popup.
         */
        override fun invoke(textView: UiTextView) {
            Popup.dismissPopup(overlay)
            call?.call()
        }
    }

    /**
     * Handler for the dismiss (right) button that dismisses popup only.
     */
    class DismissClickHandler(private val overlay: Popup) : (UiTextView) -> Unit {
        /**
         * Closing through the right button leaves call untouched.
         */
        override fun invoke(textView: UiTextView) {
            Popup.dismissPopup(overlay)
        }
    }
}
