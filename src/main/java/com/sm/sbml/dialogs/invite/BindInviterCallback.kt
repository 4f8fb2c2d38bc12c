/*
 * Handles the reply to a bind-inviter request. The success flag in the reply decides the outcome
 * even when the request itself went through. On success it stores the returned amount, closes both
 * popups, calls the optional callback and reports an event. Otherwise it only shows a toast asking
 * for a valid invite code.
 */
package com.sm.sbml.dialogs.invite

import com.android.base.common.ToastUtil
import com.android.base.net.exception.ApiException
import com.android.base.tools.Callback
import com.sm.sbml.bus.net.remote.model.VmBindMaster
import com.sm.sbml.core.event.EventReporter
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

/**
 * RequestObserver callback for binding a master (inviter).
 */
class BindInviterCallback(
    disposable: CompositeDisposable,
    private val codePopup: Popup,
    private val confirmPopup: Popup,
    private val call: Callback?,
) : RequestObserver<VmBindMaster>(disposable) {
    override fun onSuccess(result: VmBindMaster) {
        if (result.isSuccess) {
            LocalSpData.inviteAmount = result.amount
            codePopup.dismiss()
            confirmPopup.dismiss()
            ToastUtil.show("绑定邀请人成功~")
            call?.call()

            EventReporter.instance.report("accept_invite", 6)
        }else {
            ToastUtil.show("请输入有效的邀请码~")
        }
    }

    override fun onFailure(ex: ApiException?) {
        super.onFailure(ex)
    }
}
