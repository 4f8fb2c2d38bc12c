package com.android.base.application

import com.tencent.bugly.crashreport.CrashReport

/**
 * Base of the app's Application. onCreate publishes the instance, then runs the hooks in order:
 * initNetwork, crash reporting, initComponents, onSetup, onInitDone.
 */
abstract class BaseApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Published before any hook runs, so initNetwork and the later hooks may call instance().
        app = this
        initNetwork()
        val buglyId = buglyAppId()
        // Crash reporting starts before initComponents, so failures there are reported.
        if (buglyId.isNotEmpty()) CrashReport.initCrashReport(this, buglyId, isDebug())
        initComponents()
        onSetup()
        onInitDone()
    }

    abstract fun isDebug(): Boolean

    abstract fun getApplicationId(): String

    open fun initNetwork() {}

    open fun buglyAppId(): String = strategy().buglyAppId()

    open fun initComponents() {}

    open fun onSetup() {}

    open fun onInitDone() {}

    fun appId(): Int = strategy().appId()

    fun pkgId(): Int = strategy().pkgId()

    /** The product name sent to the server: the application id. */
    fun product(): String = getApplicationId()

    companion object {
        // lateinit: instance() throws until onCreate has assigned it.
        private lateinit var app: BaseApp

        @JvmStatic
        fun instance(): BaseApp = app
    }
}
