/*
 * A single shared holder that reads the app's label from BaseApp each time getAppName is called.
 */
package com.android.base.application

/** The running app's own information. */
class AppInfo private constructor() {

    fun getAppName(): String = BaseApp.instance().getAppName()

    companion object {
        private val instance = AppInfo()

        @JvmStatic
        fun get(): AppInfo = instance
    }
}
