/*
 * Base for the app's full-screen activities. onCreate sets the layout from setLayoutResourceID,
 * registers the activity with ActivityStack, prepares a lifecycle registry and a
 * CompositeDisposable, applies the immersive bar settings and then calls initData and setListener.
 * Subclasses hook in through setLayoutResourceID, initData, isSplash and doInitSdk. doInitSdk
 * returns true by default, so AdRenderRegistry is reinitialised on each create unless a subclass
 * returns false. A splash subclass started again over an existing task finishes at once, before
 * any of this setup runs, and onDestroy undoes the registration and disposes the subscriptions.
 */
package com.sm.sbml.bus.page.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.android.base.util.ActionBarHelper
import com.android.base.util.LogUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.sm.sbml.core.ad.AdRenderRegistry
import com.sm.sbml.storage.SdkInitializer
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.sys.utils.ActivityStack
import com.sm.sbml.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : Activity(), LifecycleOwner {

    private var actionbar: ActionBarHelper.Bar? = null
    var disposable: CompositeDisposable? = null

    @JvmOverloads
    fun actionbar(isShow: Boolean = true): ActionBarHelper? {
        if (actionbar == null) {
            actionbar = ActionBarHelper.attach(this)
            if (isShow && actionbar != null) {
                actionbar!!.setBackResource(R.mipmap.ic_back)
                actionbar!!.setOnBackClickListener { v -> finish() }
            }
        }
        return actionbar
    }

    protected fun <T : View?> findView(viewId: Int): T {
        // The cast to T is unchecked, so a view of another type fails only where the result is
        // used as that type, and an unknown id yields null.
        return findViewById<View?>(viewId) as T
    }

    protected abstract fun setLayoutResourceID(): Int
    protected fun init(savedInstanceState: Bundle?) {
    }

    protected fun setListener() {
    }

    var lifecycleRegistry: LifecycleRegistry? = null

    override fun getLifecycle(): Lifecycle {
        // Creates a registry on demand if one is asked for before onCreate; onCreate then replaces
        // it with a new one set to CREATED.
        if (lifecycleRegistry == null) lifecycleRegistry = LifecycleRegistry(this)
        return lifecycleRegistry!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 判断是否是启动页面，如果是启动页面直接关闭
        if (isSplash) {
            // 判断是已经启动了一个进程
            if (!isTaskRoot) {
                val intent: Intent? = getIntent()
                if (intent != null) {
                    val action: String? = intent.action
                    // A splash is closed when it is not the task root and the intent was either
                    // brought to front or is the launcher MAIN intent, so a second splash does not
                    // open over the running task. The return skips the layout and all setup below.
                    if (((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) ||
                        (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action)
                    ) {
                        finish()
                        return
                    }
                }
            }
        }
        // 生命周期处理
        setContentView(setLayoutResourceID())
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry!!.setCurrentState(Lifecycle.State.CREATED)

        // Activity 管理
        ActivityStack.getInstance().addActivity(this)

        // Created before initData so subclasses can add subscriptions there; onDestroy disposes
        // them.
        disposable = CompositeDisposable()

        initImmersionBar()

        // 非启动页被系统重建时
        if (!isSplash && savedInstanceState != null) {
            // Runs only when a non-splash page is re-created with a saved state, passing the
            // negation of the channel check.
            SdkInitializer.initialize(!ChannelChecker.needsSpecialHandling())
        }

        if (doInitSdk()) {
            LogUtil.debug("重新初始化")
            AdRenderRegistry.reinitialize()
        }

        // initData runs after setContentView, so findView calls inside it can reach the layout.
        initData()
        setListener()
    }

    protected open fun doInitSdk(): Boolean {
        return true
    }

    // 不保存页面状态
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroy() {
        ActivityStack.getInstance().removeActivity(this)
        lifecycleRegistry?.setCurrentState(Lifecycle.State.DESTROYED)
        super.onDestroy()
        // The null check covers a splash that finished early in onCreate, where no
        // CompositeDisposable was created.
        if (disposable != null) {
            disposable!!.dispose()
            disposable!!.clear()
            disposable = null
        }
    }

    override fun onStart() {
        super.onStart()

        // The registry can be null here when a splash finished early in onCreate and getLifecycle
        // was never called.
        if (lifecycleRegistry != null) {
            lifecycleRegistry!!.setCurrentState(Lifecycle.State.STARTED)
        }
    }

    /**
     * 初始化数据
     */
    protected abstract fun initData()
    protected open val isSplash: Boolean
        protected get() = false

    protected fun isFullScreen(): Boolean {
        return true
    }

    protected fun initImmersionBar() {
        if (isFullScreen()) {
            // isFullScreen returns true, so this chain applies: the navigation bar is hidden, the
            // layout is drawn full screen and the status bar text is dark.
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarEnable(true)
                .fullScreen(true)
                .navigationBarAlpha(0.2f)
                .statusBarDarkFont(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .navigationBarEnable(true)
                .fitsSystemWindows(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarColor(R.color.white)
                .navigationBarAlpha(0.2f)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init()
        }
    }

    fun startActivity(clz: Class<*>?) {
        startActivity(Intent(this@BaseActivity, clz))
    }

    fun startActivity(clz: Class<*>?, bundle: Bundle?) {
        val intent = Intent()
        // A null class throws here, and extras are added only when a bundle is given.
        intent.setClass(this, clz!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}
