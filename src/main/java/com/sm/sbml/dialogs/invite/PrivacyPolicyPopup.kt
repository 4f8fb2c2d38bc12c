/*
 * Fills the privacy-consent popup. It shows an HTML body naming the app and the device data it
 * asks to collect, plus an agreement line whose links are built by
 * AgreementPopups.buildAgreementText. The refuse and OK buttons get handlers that receive this
 * popup together with the noAgree or onClickCall lambda.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.android.base.application.strategy
import com.sm.sbml.databinding.PopUserhintBBinding
import com.sm.sbml.ui.util.ClickDebouncer.setDebouncedClickListener
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

internal class PrivacyPolicyPopup(
    val activity: Activity,
    val listener: AgreementPopups.AgreementListener,
    val noAgree: () -> Unit,
    val onClickCall: () -> Unit
) : (Popup, View, CompositeDisposable) -> Unit {
    override fun invoke(popup: Popup, overlayView: View, compositeDisposable: CompositeDisposable) {
        val binding = PopUserhintBBinding.bind(overlayView)
        // The app's Chinese name from the application strategy is spliced into the HTML before
        // rendering.
        val appName = strategy().appChiName()
        val info = "亲爱的用户,欢迎你信任并使用《${appName}》，您在使用我们产品时，我们会在您的同意之后会获取基本设备信息" +
                "（<b>DeviceId、IMEI、IMSI、AndroidId、SSID</b>）和读取<b>MAC地址</b>，在您同意之后还需要<b>读取已安装应用列表</b>。" +
                "这些设备信息将用于<b>进入应用前</b>的<b>防作弊识别与标识唯一设备</b>，更方面我们提供<b>精细化服务</b>，" +
                "此外我们还会请求<b>用户地理位置信息用于广告个性化推荐与用户统计</b>，如您不希望开启相关功能,可停止使用对应服务,我们将不会开启与用户使用的服务无关的功能。" +
                " 当我们要将基于特定目的收集而来的信息用于其他目的时,会事先征求您的同意，<b>我们将采取必要措施保护您的个人信息的安全</b>。"
        // Html.fromHtml turns the b tags into bold spans.
        binding.contentText.setText(Html.fromHtml(info))
        binding.policyText.setClickable(true)
        // Needed so clickable spans in the built agreement line react to taps.
        binding.policyText.setMovementMethod(LinkMovementMethod.getInstance())
        val ss = AgreementPopups.buildAgreementText(
            popup, activity, "您可阅读《用户协议》和《隐私政策》了解详细信息，如您同意，请点击“同意”允许我们获取相关信息", listener
        )
        binding.policyText.setText(ss)
        binding.noAgreeButton.setDebouncedClickListener(NoAgreeClickHandler(popup, noAgree))
        binding.okButton.setDebouncedClickListener(OkClickHandler(popup, onClickCall))

    }
}
