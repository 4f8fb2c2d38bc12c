/*
 * Singleton content filler for the income explanation popup: it binds the overlay layout, shows a
 * fixed HTML explanation and makes the button close the popup.
 */
package com.sm.sbml.dialogs.invite

import android.text.Html
import android.view.View
import com.sm.sbml.databinding.OveralyIncomeExplainBinding
import com.sm.sbml.ui.util.ClickDebouncer.setDebouncedClickListener
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.view.textview.UiTextView
import io.reactivex.disposables.CompositeDisposable

internal object IncomeExplainPopup : (Popup, View, CompositeDisposable) -> Unit {
    /**
     * Ignores the tapped view and only dismisses the popup it was built with.
     */
    internal class DismissOnClickAction(val overlay: Popup) : (UiTextView) -> Unit {
        override fun invoke(it: UiTextView) {
            Popup.dismissPopup(overlay)
        }
    }
    override fun invoke(overlay: Popup, overlayView: View, disposable: CompositeDisposable) {

        val binding = OveralyIncomeExplainBinding.bind(overlayView)
        binding.buttonText.setDebouncedClickListener(DismissOnClickAction(overlay))
        // Html.fromHtml renders the strong tag, so the listed factors appear in bold.
        binding.contentText.setText(Html.fromHtml("收入来源于好友活跃收益。好友活跃收益根据直邀好友、扩散好友的<strong>活跃时长、看视频贡献比例、邀请好友数</strong>等因素综合计算，直邀好友、扩散好友越多，每天坐享活跃收益越多"))

    }
}
