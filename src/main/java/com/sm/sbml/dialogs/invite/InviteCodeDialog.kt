/*
 * Fills the invite-code entry popup. A text watcher keeps the submit button enabled only while the
 * input is non-empty, and a debounced tap checks the entered code with RegexUtils.matchesPattern.
 * A matching code goes to AgreementPopups.bindInviter together with this popup, the callback and
 * the popup's CompositeDisposable. A non-matching code only shows a toast and leaves the popup
 * open.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.android.base.callback.Callback
import com.android.base.utils.ToastUtils
import com.sm.sbml.databinding.OverlayInsertCodeBinding
import com.sm.sbml.sys.utils.RegexUtils
import com.sm.sbml.ui.util.ClickDebouncer.setDebouncedClickListener
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView
import io.reactivex.disposables.CompositeDisposable

private class InviteCodeTextWatcher(val submitButton: UiTextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Empty input deselects and disables the button. Any character, even a single space, enables
     * it, so the format check is left to the click handler.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.toString().isNotEmpty()) {
            submitButton.isSelected = true
            submitButton.isEnabled = true
        } else {
            submitButton.isSelected = false
            submitButton.isEnabled = false
        }
        if (s.toString().isNotEmpty()) {
            submitButton.strokeColor = Color.parseColor("#151316")
        } else {
            submitButton.strokeColor = Color.parseColor("#151316")
        }
    }
}

internal class InviteCodeDialog(
    val activity: Activity,
    val call: Callback
) : (Popup, View, CompositeDisposable) -> Unit {


    override fun invoke(popup: Popup, overlayView: View, disposable: CompositeDisposable) {
        val binding = OverlayInsertCodeBinding.bind(overlayView)
        val submitButton = binding.inviteCodeButton;
        val typeface = Typeface.createFromAsset(activity.getAssets(), "use_one.ttf")
        binding.codeInput.setTypeface(typeface)
        submitButton.strokeColor = Color.parseColor("#151316")
        // The watcher fires only on edits, so before the first keystroke the button keeps whatever
        // enabled state the layout gives it.
        binding.codeInput.addTextChangedListener(InviteCodeTextWatcher(binding.inviteCodeButton))

        binding.inviteCodeButton.setDebouncedClickListener {
            // Validation happens only at submit time, and the current text is read again for the
            // bind call.
            if (RegexUtils.matchesPattern(binding.codeInput.getText().toString())) {
                AgreementPopups.bindInviter(
                    activity,
                    binding.codeInput.getText().toString(),
                    popup,
                    call,
                    disposable
                )
            } else {
                ToastUtils.show("请输入有效的验证码~")
            }
        }
    }
}
