/*
 * Shared WeChat login flow. attach stores the view and api client and registers with
 * WXEntryActivity, so onResp receives WeChat callbacks. launchWxLogin sends the auth request, and
 * a matching SendAuth response hands its code to the subclass, which is expected to call
 * loginWithAuthCode. A successful login navigates to the main screen and, one second later, may
 * read the clipboard to report and bind an invite. loggingIn guards repeated starts, requesting
 * guards duplicate network logins, and resetLoginState clears both.
 */
package com.sm.sbml.bus.page.login

import android.annotation.SuppressLint
import android.text.TextUtils

import com.android.base.callback.DCall
import com.android.base.utils.AppUtils
import com.android.base.utils.ClipboardUtils
import com.android.base.utils.LogUtils
import com.android.base.utils.SchedulerUtils
import com.android.base.utils.ToastUtils
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.core.event.EventReporter
import com.sm.sbml.wxapi.WXEntryActivity
import com.sm.sbml.wxapi.WxAuthManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

abstract class BaseLoginHandler : IWXAPIEventHandler {
    protected lateinit var iLoginView: LoginView
    protected lateinit var apiClient: LoginApiClient
    /**
     * Set when loginWithAuthCode sends a request and cleared only in resetLoginState; while set,
     * onResume keeps the loading indicator up.
     */
    private var requesting = false
    protected var loggingIn = false
    private var clipboardText: String? = null

    abstract fun startLogin()
    abstract fun skipLogin()
    protected abstract fun onAttached()
    protected abstract fun onAuthCodeReceived(code: String?)

    /**
     * Must run before any other call, because iLoginView and apiClient are lateinit and would
     * throw if read first.
     */
    fun attach(iLoginView: LoginView, disposable: CompositeDisposable?, apiClient: LoginApiClient) {
        this.iLoginView = iLoginView
        this.apiClient = apiClient
        WXEntryActivity.add(this)
        onAttached()
    }

    open fun detach() {
        WXEntryActivity.remove(this)
    }

    fun onResume() {
        // Coming back from WeChat resumes the page, so loggingIn is cleared here to let the user
        // start again even if no response arrived.
        loggingIn = false
        if (!requesting) {
            iLoginView.hideLoading()
        }
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendAuth.Resp) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    resetLoginState(); ToastUtils.show("取消登录")
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // A code is used only if its state equals the one WxAuthManager recorded; on a
                    // mismatch nothing is reset and loading stays shown until onResume.
                    if (WxAuthManager.authState == baseResp.state) {
                        onAuthCodeReceived(baseResp.code)
                    }
                }
                else -> {
                    resetLoginState(); ToastUtils.show("登录失败")
                }
            }
        }
    }

    protected fun launchWxLogin() {
        if (AppUtils.isWechatInstalled()) {
            iLoginView.showLoading()
            ToastUtils.show("正在登录中，请稍后~")
            WxAuthManager.getInstance().sendAuthRequest()
        } else {
            ToastUtils.show("未安装微信")
            loggingIn = false
        }
    }

    fun loginWithAuthCode(code: String?) {
        // A second code while a request is in flight is dropped.
        if (requesting) return
        requesting = true
        val callback = DCall<Boolean> { success -> onLoginResult(success) }
        apiClient.loginByAccessKey(code, callback)
    }

    private fun onLoginResult(success: Boolean) {
        if (success) {
            ToastUtils.show("登录成功，正在努力进入，请稍候~")
            // Scheduled before navigation, but it fires one second later on the main thread, so it
            // runs after navigateToMain.
            scheduleClipboardCheck()
            resetLoginState()
            iLoginView.navigateToMain()
        } else {
            resetLoginState()
        }
    }

    // 登录成功后延迟读取剪切板
    @SuppressLint("CheckResult")
    private fun scheduleClipboardCheck() {
        Observable.just(1)
            .delay(1000L, TimeUnit.MILLISECONDS)
            .filter { shouldReadClipboard(it) }
            .subscribeOn(SchedulerUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { readClipboard(it) }
    }

    private fun shouldReadClipboard(tick: Int): Boolean {
        // The tick value is ignored; for flagged channels the filter drops the item, so
        // readClipboard never runs.
        return !ChannelChecker.needsSpecialHandling()
    }

    // 剪切板有内容时用其绑定师傅
    private fun readClipboard(tick: Int?) {
        try {
            val text = ClipboardUtils.getText()
            LogUtils.d("剪切板==$text")
            // Any non-empty text triggers both the download report and bindMaster. Null text fails
            // at the !! check below, and the catch swallows the error, so neither call runs.
            if (text != null && !TextUtils.isEmpty(text)) {
                apiClient.pullOldInnerData()
            }
            if (text!!.isNotEmpty()) {
                bindMaster(text)
            }
            clipboardText = text
        } catch (e: Exception) {
        }
    }

    private fun bindMaster(invite: String) {
        val callback = DCall<Boolean> { success -> onBindResult(success) }
        apiClient.bindMasterAccount(invite, callback)
    }

    private fun onBindResult(success: Boolean) {
        // Navigation happens whatever the bind outcome; only on success is the event reported and
        // the clipboard cleared, so later checks find no text.
        resetLoginState()
        iLoginView.navigateToMain()
        if (success) {
            EventReporter.report("accept_invite", 6)
            ClipboardUtils.clear()
        }
    }

    protected fun resetLoginState() {
        iLoginView.hideLoading()
        loggingIn = false
        // This is the only place requesting returns to false, so every login result path must end
        // here.
        requesting = false
    }
}
