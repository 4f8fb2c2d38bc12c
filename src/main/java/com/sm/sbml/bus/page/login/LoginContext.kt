/*
 * Connects a login screen to its handler. Construction registers the object on the lifecycle,
 * creates one CompositeDisposable that the api client and handler share, and always uses
 * DefaultLoginHandler. attachView must come before login, skipLogin or ON_RESUME, because the
 * handler's view is lateinit. ON_DESTROY clears the disposables and removes the handler from
 * WeChat callbacks.
 */
package com.sm.sbml.bus.page.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.android.base.utils.LogUtils

import io.reactivex.disposables.CompositeDisposable

/**
 * 登录管理层 —— 作为 View 层与登录处理器之间的中介。
 */
class LoginContext(private val lifecycle: Lifecycle?) : LifecycleObserver {
    private var disposables: CompositeDisposable?
    private val apiClient: LoginApiClient
    private val loginHandler: BaseLoginHandler

    init {
        // A null lifecycle throws here, so construction fails without one.
        lifecycle!!.addObserver(this)
        val disposable = CompositeDisposable()
        disposables = disposable
        apiClient = LoginApiClient(disposable)
        loginHandler = DefaultLoginHandler()
    }

    // ---- 公开接口 ----

    fun login() {
        loginHandler.startLogin()
    }

    fun skipLogin() {
        loginHandler.skipLogin()
    }

    fun attachView(iLoginView: LoginView) {
        loginHandler.attach(iLoginView, disposables, apiClient)
    }

    // ---- 生命周期 ----

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destory() {
        if (disposables != null) {
            disposables!!.clear()
            // Nulling the field makes a second destroy skip the clear; the api client still holds
            // the same, now cleared, composite.
            disposables = null
        }
        loginHandler.detach()
        LogUtils.d("【登陆】=", "destory")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        loginHandler.onResume()
        LogUtils.d("【登陆】=", "resume")
    }
}
