/*
 * Fills the reward popup with the invite amount, shown as a plus sign before the formatted
 * currency. It hands the bottom button to a debounced click handler that holds the popup and the
 * callback.
 */
package com.sm.sbml.dialogs.invite

import android.view.View
import com.android.base.tools.Callback
import com.sm.sbml.databinding.OverlayBaishiBinding
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.ui.util.UiUtils
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

/**
 * Binder for the invitation reward popup.
 */
internal class InviteRewardBinder(
    private val inviteAmount: Int,
    private val call: Callback?,
) : (Popup, View, CompositeDisposable) -> Unit {

    override fun invoke(popup: Popup, view: View, disposable: CompositeDisposable) {
        val binding = OverlayBaishiBinding.bind(view)
        ClickDebouncer.setDebouncedClickListener(binding.bottomText, onClickBlock = InviteRewardClickHandler(popup, call))
        // The plus sign is added here; formatCurrency gets only the bare amount.
        binding.topText.text = "+" + UiUtils.formatCurrency(inviteAmount)
    }
}
