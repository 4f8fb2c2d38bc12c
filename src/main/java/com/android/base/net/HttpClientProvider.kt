/*
 * Builds one shared OkHttpClient whose first interceptor redirects requests for the backend host
 * to the current environment's base URL. Because it runs first, the logging interceptor sees the
 * rewritten request.
 */
package com.android.base.net

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/** Holds the shared OkHttpClient and its logging interceptor. */
class HttpClientProvider private constructor() {

    /**
     * Logging starts at Level.NONE; callers change it through getLoggingInterceptor.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(backendHostInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    fun getLoggingInterceptor(): HttpLoggingInterceptor = loggingInterceptor

    companion object {
        private val shared by lazy { HttpClientProvider() }

        @JvmStatic
        fun getInstance(): HttpClientProvider = shared

        /** Sends requests that name the backend host in full to the chosen environment's base URL. */
        private val backendHostInterceptor = Interceptor { chain ->
            val request = chain.request()
            val url = request.url
            // The base URL is read on every request, so a changed environment takes effect without
            // rebuilding the client.
            val base = NetConfig.baseUrl().toHttpUrl()
            // Requests for other hosts pass unchanged, and so do requests when the base already
            // points at the backend host.
            if (url.host != NetEnvironment.BACKEND_HOST || base.host == url.host) {
                chain.proceed(request)
            } else {
                // Example: a base path of /api/ and a request path of /v1/user give /api/v1/user,
                // keeping the request's query; the scheme, host and port come from the base.
                val target = base.newBuilder()
                    .encodedPath(base.encodedPath + url.encodedPath.removePrefix("/"))
                    .encodedQuery(url.encodedQuery)
                    .build()
                chain.proceed(request.newBuilder().url(target).build())
            }
        }
    }
}
