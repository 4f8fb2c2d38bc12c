/*
 * Binds the logout confirmation popup so that the first text confirms and the second cancels, both
 * through debounced listeners. Confirming dismisses the popup, calls App.onInitDone and then
 * finishes every activity on the stack. Cancelling only dismisses the popup.
 */
package com.sm.sbml.dialogs.invite

import android.view.View
import com.sm.sbml.bus.application.App
import com.sm.sbml.databinding.OverlayLogoutBinding
import com.sm.sbml.sys.utils.ActivityStack
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView
import io.reactivex.disposables.CompositeDisposable

/**
 * Binder for the logout confirmation popup.
 */
object LogoutBinder : (Popup, View, CompositeDisposable) -> Unit {

    override fun invoke(overlay: Popup, view: View, disposable: CompositeDisposable) {
        val binding = OverlayLogoutBinding.bind(view)
        // The binder is an object and holds no state of its own. The popup reaches each handler
        // only through its constructor, so every bind creates fresh handlers.
        ClickDebouncer.setDebouncedClickListener(binding.firstText, onClickBlock = LogoutConfirmClickHandler(overlay))
        ClickDebouncer.setDebouncedClickListener(binding.secondText, onClickBlock = LogoutCancelClickHandler(overlay))
    }

    /**
     * Handler for the logout confirm button.
     */
    class LogoutConfirmClickHandler(private val overlay: Popup) : (UiTextView) -> Unit {
        override fun invoke(textView: UiTextView) {
            Popup.dismissPopup(overlay)
            App.onInitDone()
            ActivityStack.finishAll()
        }
    }

    /**
     * Handler for the logout cancel button.
     */
    class LogoutCancelClickHandler(private val overlay: Popup) : (UiTextView) -> Unit {
        override fun invoke(textView: UiTextView) {
            Popup.dismissPopup(overlay)
        }
    }
}
