/*
 * Fills the first-launch agreement popup and switches it between two states inside the same
 * overlay. The agreement state shows the title, the linked agreement text, the scroll view and the
 * OK and refuse buttons. Refusing swaps in refusalText, hides the scroll view and shows exit and
 * retry buttons, and retrying restores the agreement state. The styled text is built once and
 * reused when retrying, so its spans are not rebuilt. Accepting dismisses the popup and then runs
 * onClickCall, while exiting finishes the host activity.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import com.android.base.callback.Callback
import com.sm.sbml.databinding.FragmentFirstOpenBinding
import com.sm.sbml.ui.util.ClickDebouncer.setDebouncedClickListener
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

internal class FirstOpenPopup(
    val titleText: String,
    val activity: Activity,
    val agreementText: String,
    val listener: AgreementPopups.AgreementListener,
    val onClickCall: Callback,
    val refusalText: String) : (Popup, View, CompositeDisposable) -> Unit {

    override fun invoke(popup: Popup, overlayView: View, compositeDisposable: CompositeDisposable) {


        val binding = FragmentFirstOpenBinding.bind(overlayView)
        val tvContent = binding.tvContent
        val tvOk = binding.tvOk
        val tvOutApp = binding.tvOutApp
        val tvAgain = binding.tvAgain
        val tvNoAgree = binding.tvNoAgree
        val scrollView = binding.scrollView
        val title = binding.tvContentHint

        // titleText is the title. agreementText is the agreement text with links. refusalText
        // replaces the body after a refusal.
        title.setText(titleText)

        // Initial state: the agreement buttons are visible and the refusal buttons hidden; the
        // retry handler below restores exactly this set of visibilities.
        tvOk.setVisibility(View.VISIBLE)
        tvNoAgree.setVisibility(View.VISIBLE)
        tvOutApp.setVisibility(View.GONE)
        tvAgain.setVisibility(View.GONE)
        tvContent.setClickable(true)
        // LinkMovementMethod lets clickable spans in the built agreement text respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        val ssb = AgreementPopups.buildAgreementText(
            popup,
            activity,
            agreementText,
            listener)
        tvContent.setText(ssb)


        tvOk.setDebouncedClickListener {
            // Dismisses first, so the popup is already closed when the callback runs.
            popup.dismiss()
            onClickCall.call()
        }
        tvNoAgree.setDebouncedClickListener {
            tvOk.setVisibility(View.GONE)
            tvOutApp.setVisibility(View.VISIBLE)
            tvAgain.setVisibility(View.VISIBLE)
            tvContent.setText(refusalText)
            tvNoAgree.setVisibility(View.GONE)
            scrollView.setVisibility(View.GONE)
        }
        tvOutApp.setDebouncedClickListener {
            activity.finish()
        }
        tvAgain.setDebouncedClickListener {
            tvOk.setVisibility(View.VISIBLE)
            tvOutApp.setVisibility(View.GONE)
            tvAgain.setVisibility(View.GONE)
            tvContent.setText(ssb)
            tvNoAgree.setVisibility(View.VISIBLE)
            scrollView.setVisibility(View.VISIBLE)
        }
    }
}
