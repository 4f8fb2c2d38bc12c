package com.android.base.net

/**
 * The server environment the app talks to, chosen once from the stored setting. "release" (also
 * used for an empty or unknown value) is the app's own server; a value that is itself an http(s)
 * URL points every base URL at that address.
 */
object NetEnvironment {

    const val RELEASE = "release"

    /** The host that the app's requests name in full; it follows the chosen environment. */
    const val BACKEND_HOST = "api.backend.example"

    private const val RELEASE_BASE_URL = "https://$BACKEND_HOST/"

    @Volatile
    var env: String = RELEASE
        private set

    /** Base URL ending in "/". */
    @Volatile
    var baseUrl: String = RELEASE_BASE_URL
        private set

    /** True when the environment is an address given in the setting. */
    val isUrl: Boolean
        get() = isUrl(env)

    @JvmStatic
    fun setEnv(env: String?) {
        // Null or empty becomes release; other non-URL text is kept as env but still uses the
        // release URL.
        val value = if (env.isNullOrEmpty()) RELEASE else env
        this.env = value
        baseUrl = when {
            // A trailing '/' is appended when missing, because Retrofit needs a base URL that ends
            // in '/'.
            isUrl(value) -> if (value.endsWith("/")) value else "$value/"
            else -> RELEASE_BASE_URL
        }
    }

    private fun isUrl(value: String) = value.startsWith("http://") || value.startsWith("https://")
}
