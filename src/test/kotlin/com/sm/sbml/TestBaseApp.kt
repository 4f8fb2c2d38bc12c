package com.sm.sbml

import com.android.base.application.BaseApp

/** An application that publishes BaseApp.instance() for tests, while App itself is not in the build. */
class TestBaseApp : BaseApp() {
    /**
     * Reports a release build to BaseApp.
     */
    override fun isDebug() = false
    override fun getApplicationId() = "com.sm.sbml"
    override fun buglyAppId() = ""
}
