/*
 * Checks the inviter info returned for an invite code. When it has a nickname or a photo URL, it
 * opens the master info dialog and passes along the code, the popup and the callback. When both
 * are empty, it shows an invalid-code toast instead.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import com.android.base.common.ToastUtil
import com.android.base.tools.Callback
import com.android.base.tools.TextUtil
import com.sm.sbml.bus.net.remote.model.VmMasterInfo
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

/**
 * RequestObserver callback that shows master info popup on success.
 */
class MasterInfoCallback(
    disposable: CompositeDisposable,
    private val activity: Activity,
    private val inviteCode: String,
    private val popup: Popup,
    private val call: Callback?,
) : RequestObserver<VmMasterInfo>(disposable) {
    override fun onSuccess(vmMasterInfo: VmMasterInfo) {
        if (vmMasterInfo != null && (!TextUtil.isEmpty(vmMasterInfo.nickName) || !TextUtil.isEmpty(vmMasterInfo.photoUrl))) {
            AgreementPopups.showMasterInfoDialog(activity, vmMasterInfo, inviteCode, popup, call)
        }else {
            ToastUtil.show("请输入有效的邀请码~")
        }
    }
}
