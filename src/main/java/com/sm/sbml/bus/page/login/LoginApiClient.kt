/*
 * Wraps the three network calls used by login. Each one takes an observable from a repository
 * singleton and subscribes an observer to it. The login and bind observers receive the shared
 * disposables and report a Boolean through the given DCall. The download report uses its own
 * observer and has no callback.
 */
package com.sm.sbml.bus.page.login

import com.android.base.callback.DCall
import com.sm.sbml.core.net.api.observer.DownloadObserver
import com.sm.sbml.api.user.AppRepository
import com.sm.sbml.api.user.FriendRepository
import com.sm.sbml.api.user.UserApi

import io.reactivex.disposables.CompositeDisposable

class LoginApiClient(private var disposables: CompositeDisposable?) {

    fun loginByAccessKey(accessKey: String?, dCall: DCall<Boolean>) {
        val source = UserApi.getInstance().bindWechat(accessKey)
        source.subscribe(LoginByKeyCallback(dCall, accessKey, disposables))
    }

    fun bindMasterAccount(invite: String?, dCall: DCall<Boolean>) {
        val source = FriendRepository.getInstance().bindMaster(invite)
        source.subscribe(BindMasterCallback(dCall, disposables))
    }

    fun pullOldInnerData() {
        val source = AppRepository.getInstance().reportDownload("INNER_OLD_PULL", "com.sm.sbml")
        source.subscribe(DownloadObserver())
    }
}
