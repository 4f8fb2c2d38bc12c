/*
 * Observer for the bind-master request. A successful response saves the invite amount and shows a
 * toast when isSuccess is true, then passes isSuccess to the callback. A failure passes false and
 * posts a caught-exception crash report carrying the error message.
 */
package com.sm.sbml.bus.page.login

import com.android.base.callback.DCall
import com.android.base.net.exception.ApiException
import com.android.base.utils.ToastUtils
import com.sm.sbml.R
import com.sm.sbml.bus.net.remote.model.VmBindMaster
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.storage.LocalSpData
import com.tencent.bugly.crashreport.CrashReport

import io.reactivex.disposables.CompositeDisposable

class BindMasterCallback(private val callback: DCall<Boolean>, disposables: CompositeDisposable?) : RequestObserver<VmBindMaster>(disposables) {

    override fun onSuccess(vmBindMaster: VmBindMaster) {
        if (vmBindMaster.isSuccess) {
            LocalSpData.setInviteAmount(vmBindMaster.amount)
            ToastUtils.showResource(R.string.recieved_master_suceess)
        }
        // The callback gets false for both an unsuccessful response and a request error, so
        // callers cannot tell the two apart.
        callback.back(vmBindMaster.isSuccess)
    }

    override fun onFailure(error: ApiException?) {
        callback.back(false)
        val msg = "绑定师傅失败" + error!!.message
        CrashReport.postCatchedException(RuntimeException(msg))
    }
}
