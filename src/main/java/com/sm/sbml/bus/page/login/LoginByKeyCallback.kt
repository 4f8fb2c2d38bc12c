package com.sm.sbml.bus.page.login

import com.android.base.callback.DCall
import com.android.base.net.exception.ApiException
import com.sm.sbml.bus.net.remote.model.VmAccessKey
import com.sm.sbml.helper.EventBusHelper
import com.sm.sbml.core.ad.AdRenderRegistry
import com.sm.sbml.core.event.EventReporter
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.storage.UserData

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus

class LoginByKeyCallback(private val callback: DCall<Boolean>, private val wxCode: String?, disposables: CompositeDisposable?) : RequestObserver<VmAccessKey?>(disposables) {

    /**
     * Handles the WeChat-code login response. A null body reports failure. Otherwise it saves the
     * parsed access key, the code and the registered flag to UserData and resets the ad render
     * registry. It then broadcasts login success through the helper and as a string event on the
     * default EventBus, and finally reports true.
     */
    override fun onSuccess(vmAccessKey: VmAccessKey?) {
        if (vmAccessKey == null) {
            callback.back(false)
        } else {
            UserData.parseAccessKey(vmAccessKey.accessKey ?: "")
            UserData.wxCode = wxCode ?: ""
            UserData.isNewUser = vmAccessKey.isRegistered
            AdRenderRegistry.reset()
            EventBusHelper.postLoginSuccess()
            EventBus.getDefault().post("login_sucess#" + vmAccessKey.accessKey)
            // The callback runs before the register event is sent, so navigation to the main
            // screen starts first.
            callback.back(true)
            if (vmAccessKey.isRegistered) {
                EventReporter.report("register", 3)
            }
        }
    }

    override fun onFailure(error: ApiException?) {
        // The base observer's failure handling runs before the caller learns of the failure.
        super.onFailure(error)
        callback.back(false)
    }
}
