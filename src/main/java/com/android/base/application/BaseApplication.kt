package com.android.base.application

import android.app.Application

/** The application under its older name; the running instance is the app's BaseApp. */
abstract class BaseApplication : Application() {

    /** The app's label as shown to the user. */
    fun getAppName(): String = applicationInfo.loadLabel(packageManager).toString()

    /** The same label, read as a property. */
    val appName: String
        /**
         * A distinct JVM name keeps this getter from clashing with getAppName().
         */
        @JvmName("appNameValue") get() = getAppName()

    companion object {
        @JvmStatic
        fun getInstance(): BaseApplication = BaseApp.instance()
    }
}
