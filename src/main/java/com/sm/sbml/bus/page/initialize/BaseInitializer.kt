package com.sm.sbml.bus.page.initialize

import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.helper.PermissionRequester
import android.provider.Settings
import com.android.base.net.exception.ApiException
import com.android.base.utils.LogUtils
import com.sm.sbml.api.user.AppRepository
import com.sm.sbml.api.user.IncomeRepository
import com.sm.sbml.bus.application.App
import com.sm.sbml.bus.net.remote.model.VmConf
import com.sm.sbml.bus.net.remote.model.VmMj
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.SdkInitializer
import com.sm.sbml.storage.UserData
import io.reactivex.disposables.CompositeDisposable

/**
 * Splash start-up steps, per channel: privacy consent on first open, the app/open check, the
 * server config, the device ids, then main (logged in) or login.
 */
abstract class BaseInitializer {

    /**
     * Log prefix for this class's messages; subclasses may override it.
     */
    protected open val logTag: String = "【Initializer】"
    /**
     * Nulled in destroy(), so callbacks that arrive after the page is gone reach no view.
     */
    protected var splashView: SplashView? = null
    /**
     * The page's disposables: the app/open observer is given them, the config request is not.
     */
    private var disposables: CompositeDisposable? = null

    /** Whether permissions are still to be asked for (the app/open check turns it off). */
    var needPermission = true

    /**
     * Start-up begins at once, so the view must be able to answer onReady or onInitDone.
     */
    fun attach(view: SplashView, disposables: CompositeDisposable) {
        splashView = view
        this.disposables = disposables
        startInit()
    }

    /**
     * Only the view is dropped; requests already sent keep running and then find no view.
     */
    fun destroy() {
        splashView = null
    }

    open fun startInit() {
        // First open stops here until the consent; later opens go straight to the check.
        if (LocalSpData.isFirstOpen) splashView?.onReady() else afterPermissionHint()
    }

    /** After the consent (or on later opens): the check, then config, ids and the way on. */
    open fun afterPermissionHint() {
        // ANDROID_ID is read first because initOaid may fall back to it.
        initProxy()
        checkMjConfig { mj ->
            if (mj != null) {
                needPermission = false
                LocalSpData.setCheckState(mj.isAndroidPass)
            }
            // Start-up goes on whether the check succeeded or failed.
            afterPermissionGranted(false)
        }
    }

    open fun afterPermissionGranted(goneBref: Boolean) {
        // The config request is sent and not waited for, so onInit can run before the new config
        // is applied.
        dispatchRequestConfig(goneBref)
        initOaid()
        onInit()
    }

    /** Reads the device id the app may read without a permission (ANDROID_ID). */
    protected fun initProxy() {
        // A null id becomes "", so the OAID fallback can also be empty.
        AppInfo.androidId = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** app/open: the check state for this version; null when the request fails. */
    protected fun checkMjConfig(call: (VmMj?) -> Unit) {
        AppRepository.getInstance().fetchAppOpen().subscribe(object : RequestObserver<VmMj>(disposables) {
            override fun onSuccess(response: VmMj) {
                // the server's permission settings go to the requester that AppActivity asks later
                PermissionRequester.setConfig(response)
                PermissionRequester.setDelayApplyPermission(response.delayApplyPermission)
                call(response)
            }

            // A failure becomes null so the caller still continues.
            override fun onFailure(error: ApiException?) = call(null)
        })
    }

    /** app/common: the server's config replaces the stored one; not cancelled with the splash page. */
    protected fun dispatchRequestConfig(goneBref: Boolean) {
        LogUtils.d(logTag, "requestConfig goneBref=$goneBref")
        // Null disposables: this request outlives the splash page.
        IncomeRepository.getInstance().fetchConf().subscribe(object : RequestObserver<VmConf>(null) {
            override fun onSuccess(response: VmConf) = BusConfig.applyConfig(response)
        })
    }

    /** No OAID provider is on this device: the advertising id falls back to the ANDROID_ID. */
    protected fun initOaid() {
        // Only an empty OAID is replaced; one already set is kept.
        if (AppInfo.oaid.isNullOrEmpty()) AppInfo.oaid = AppInfo.androidId
    }

    /** The start-up steps are done (after the consent): the SDKs start, then the splash goes on. */
    protected fun onInit() {
        // The SDKs get true unless the channel needs special handling.
        SdkInitializer.initialize(!ChannelChecker.needsSpecialHandling())
        App.initSdks()
        splashView?.onInitDone()
    }

    /** Logged in (an access key is stored) goes to the game, otherwise to login; only once visible. */
    fun goMainOrLogin(visible: Boolean) {
        // Nothing happens while the page is not visible.
        if (!visible) return
        // An empty access key means not logged in.
        if (UserData.accessKey.isNotEmpty()) splashView?.goMain() else splashView?.goLogin()
    }
}

/** Built-in channel: no server check, no config request. */
class MinimalInitializer : BaseInitializer() {
    /**
     * initProxy and the app/open check are skipped, so the OAID fallback uses whatever
     * AppInfo.androidId already holds.
     */
    override fun afterPermissionHint() = afterPermissionGranted(false)

    /**
     * No config request here, and needPermission stays true.
     */
    override fun afterPermissionGranted(goneBref: Boolean) {
        initOaid()
        onInit()
    }
}

/** Huawei, Xiaomi and vivo channels. */
class PermissionInitializer : BaseInitializer()

/** Vendor, Yingyongbao and ROM channels. */
class OnlineInitializer : BaseInitializer()

/** Every other channel. */
class LocalInitializer : BaseInitializer()
