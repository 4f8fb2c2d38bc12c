/*
 * Gives request code the app id and package id from the app's strategy and the product name from
 * BaseApp, read fresh on each call.
 */
package com.android.base.application

/** Request-parameter view of the app's strategy. */
class AppConfig private constructor() {

    fun getAppId(): Int = strategy().appId()

    fun getPkgId(): Int = strategy().pkgId()

    fun getProduct(): String = BaseApp.instance().product()

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
