/*
 * Fills in the BaseApp hooks for this app and holds its shared static entry points.
 * attachBaseContext sets up the sentry hook library. initComponents creates the LiftManager,
 * routes RxJava errors to the logger, lowers Glide's memory use and initialises channel data.
 * initNetwork chooses the API environment from the stored preference and falls back to "release".
 * The companion object installs the default refresh header and footer when the class loads, and
 * offers static calls for SDK start, core data reset, logout and log level. getLiftManager and
 * isInBackground depend on initComponents having run: before that, the first throws and the second
 * reports false.
 */
package com.sm.sbml.bus.application

import android.content.Context
import com.android.base.application.BaseApp
import com.android.base.application.appInitializer
import com.android.base.application.strategy
import com.android.base.common.Logger
import com.android.base.common.TimerManager
import com.android.base.net.HttpClientProvider
import com.android.base.net.NetEnvironment
import com.android.base.text.StringChecks
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.UserData
import com.sm.sbml.helper.ScopedHolder
import com.sm.sbml.sys.component.broadcast.AppInstallReceiver
import com.sm.sbml.sys.utils.ChannelUtils
import com.yl.lib.sentry.hook.a
import com.yl.lib.sentry.hook.b
import com.yl.lib.sentry.hook.c_2
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.logging.HttpLoggingInterceptor

/**
 * App代理
 */
class App : BaseApp() {


    /**
     * Stays null until initComponents runs.
     */
    private var liftManager: LiftManager? = null

    /** The app is in the background (no activity of it shown). */
    val isInBackground: Boolean get() = liftManager?.isPaused() ?: false

    override fun isDebug(): Boolean {
        return false
    }

    override fun getApplicationId(): String {
        return "com.sm.sbml"
    }

    override fun initComponents() {
        // LiftManager registers itself for activity and process lifecycle events in its own
        // constructor, so creating it is enough to start tracking.
        liftManager = LiftManager(this)
        appInitializer.initialize()
        // Errors that RxJava cannot deliver to a subscriber go to logRxError and are only logged,
        // instead of RxJava's default of rethrowing them.
        RxJavaPlugins.setErrorHandler { error -> logRxError(error) }
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW)
        ChannelUtils.init(this)
    }

    override fun initNetwork() {
        // A null or empty stored value falls back to "release". Both NetEnvironment and
        // ScopedHolder always get the same string, so they agree on the environment.
        val env: String? = LocalSpData.apiEnv
        if (StringChecks.isEmpty(env)) {
            NetEnvironment.setEnv("release")
            ScopedHolder.setDefaultValue("release")
        } else {
            NetEnvironment.setEnv(env)
            // env!! relies on the isEmpty check above having already sent null down the other
            // branch.
            ScopedHolder.setDefaultValue(env!!)
        }
    }

    override fun buglyAppId(): String {
        return strategy().buglyAppId()
    }

    override fun onSetup() {
        super.onSetup()
    }

    override fun onInitDone() {
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, which Android calls before onCreate, so the hook library is
        // set up before any other initialisation.
        initSentry()
    }

    private fun initSentry() {
        val sentryConfig: c_2 = c_2()
        sentryConfig.d("buyer_privacy")
        sentryConfig.e(false)
        sentryConfig.g(isDebug())
        // 30 * 60 * 1000L = 1,800,000; the L suffix keeps the product a Long.
        sentryConfig.f(30 * 60 * 1000L)
        sentryConfig.c(SentryLogListener())
        b.f.e(this, sentryConfig)
    }

    private class SentryLogListener : a {
        override fun a(s: String) {
        }
    }

    companion object {

        /**
         * Runs once, when the companion object is initialised. Every SmartRefreshLayout created
         * after that without its own header or footer gets a MaterialHeader and a ClassicsFooter
         * with drawable size 20.
         */
        init {
            // 下拉刷新创建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                MaterialHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                ClassicsFooter(context).apply { setDrawableSize(20f) }
            }
        }

        /** 配置错误处理  */
        private fun logRxError(error: Throwable?) {
            // A null error logs "subscriber error". A non-null error whose message is null logs
            // null.
            Logger.error(
                "RxJava-ErrorHandler",
                if (error != null) error.message else "subscriber error"
            )
        }


        /** 开启定时任务和安装广播监听  */
        fun initSdks() {
            // The first call clears the new-user flag, and later calls find it already false.
            if (UserData.isNewUser) {
                UserData.isNewUser = false
            }
            System.currentTimeMillis()

            // 开启定时任务
            TimerManager.getInstance().start()
            // 开启安装广播
            AppInstallReceiver.startListening()
        }

        fun getLiftManager(): LiftManager {
            // Throws a NullPointerException if initComponents has not run yet.
            return (getAppContext() as App).liftManager!!
        }

        val instance: App get() = instance() as App
        val context: Context get() = getAppContext()

        /** Logging out and account cancellation clear the user's data. */
        fun logout() = initCoreServices()
        /**
         * This static onInitDone is separate from the empty instance override. Like logout, it
         * resets core data.
         */
        fun onInitDone() = initCoreServices()

        /** The game host is gone: pending install listeners are dropped. */
        fun release() = AppInstallReceiver.clearIDowns()

        fun getAppContext(): Context {
            return instance()
        }

        /** 初始化核心数据  */
        fun initCoreServices() {
            // Order: user data is cleared first, then the day-of-year markers and city name are
            // reset, and only then is the timer started again.
            UserData.clear()
            // 刷新一下今日日期数据
            LocalSpData.resetLbsDayOfYear()
            LocalSpData.resetUploadAppsDayOfYear()
            AppInfo.resetCityName()


            // 开启定时任务
            TimerManager.getInstance().start()

        }

        /** 是否开启日志打印  */
        fun setLogLevel(isNeedLog: Boolean) {
            // One switch controls both the app logger and OkHttp's logging: BODY logs full
            // requests and responses, and NONE logs nothing.
            Logger.setEnabled(isNeedLog)

            // 设置okhttp打印的等级
            HttpClientProvider.getInstance().getLoggingInterceptor().setLevel(
                if (isNeedLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            )
        }

    }

}
