package com.android.base.net

import com.android.base.common.gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit over the shared OkHttpClient, based at the current environment's base URL. */
class ApiClient private constructor(private val baseUrl: String) {

    /**
     * Built once per base URL; every rebuild shares the same OkHttpClient.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(HttpClientProvider.getInstance().client)
        .addConverterFactory(GsonConverterFactory.create(gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> getApiService(cls: Class<T>): T = retrofit.create(cls)

    companion object {
        @Volatile
        private var current: ApiClient? = null

        /** The client for the current base URL (rebuilt if the environment changed). */
        @JvmStatic
        @Synchronized
        fun instance(): ApiClient {
            // Checked on every call, so after NetEnvironment.setEnv the next call builds a new
            // client. Services created earlier keep the old URL.
            val url = NetConfig.baseUrl()
            current?.let { if (it.baseUrl == url) return it }
            return ApiClient(url).also { current = it }
        }
    }
}
