package com.android.base.net

/** The API base URLs of the current environment, each ending in "/". */
object BaseUrls {

    /**
     * All three return the same URL in every environment.
     */
    @JvmStatic
    fun primary(): String = NetEnvironment.baseUrl

    @JvmStatic
    fun secondary(): String = NetEnvironment.baseUrl

    @JvmStatic
    fun tertiary(): String = NetEnvironment.baseUrl
}
