/*
 * Picks one initializer when it is constructed and forwards the splash screen's lifecycle calls to
 * it. The ChannelChecker tests run in order, and the first true one wins. One CompositeDisposable
 * is handed over in attachView and cleared in onDestroy.
 */
package com.sm.sbml.bus.page.initialize

import androidx.lifecycle.LifecycleObserver
import com.android.base.helper.LogHelper
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.storage.LocalSpData
import io.reactivex.disposables.CompositeDisposable

class ConfigContext(

) : LifecycleObserver {

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Order decides overlaps: a device passing both isRestrictedRom and isFlaggedChannel gets
     * PermissionInitializer.
     */
    private var presenter: BaseInitializer? = when {
        ChannelChecker.isBuiltinSupported() -> MinimalInitializer()
        ChannelChecker.isRestrictedRom() -> PermissionInitializer()
        ChannelChecker.isFlaggedChannel() -> OnlineInitializer()
        ChannelChecker.isFbzyChannel() -> InitializePage()
        else -> LocalInitializer()
    }

    fun setVisible(visible: Boolean) {
        // Every call clears the first-open flag before forwarding, whatever visible is.
        LocalSpData.setFirstOpen(false)
        presenter?.afterPermissionGranted(visible)
    }

    fun onResume() {
        presenter?.afterPermissionHint()
    }

    fun onDestroy() {
        presenter?.destroy()
        disposables.clear()
        LogHelper.debug("【ConfigContext】=", "生命周期destory")

    }

    fun setUserVisible(visible: Boolean) {
        presenter?.goMainOrLogin(visible)
    }

    fun attachView(iSplashView: SplashView) {
        presenter?.attach(iSplashView, disposables)
    }

}
