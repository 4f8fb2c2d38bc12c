package com.android.base.net

/** What the current environment reports (see NetEnvironment). */
object NetConfig {

    @JvmStatic
    fun env(): String? = NetEnvironment.env

    /** Server base URL, ending in "/". */
    @JvmStatic
    fun baseUrl(): String = NetEnvironment.baseUrl

    /** Analytics server: the given address when the environment is one, else none. */
    @JvmStatic
    fun sensorsUrl(): String = if (NetEnvironment.isUrl) NetEnvironment.baseUrl else ""
}
