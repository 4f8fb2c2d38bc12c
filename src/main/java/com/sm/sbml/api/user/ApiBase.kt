/*
 * Gives every repository a common base: three helpers that join a path onto a BaseUrls address,
 * and getService, which returns the shared ApiClient's implementation of a Retrofit interface.
 */
package com.sm.sbml.api.user

import com.android.base.net.ApiClient
import com.android.base.net.BaseUrls

open class ApiBase {

    companion object UrlBuilder {

        /**
         * Plain concatenation with no separator added, so a path such as "ad/lookVideo" relies on
         * the base string already ending where the path should join.
         */
        fun withPrimaryUrl(path: String) =
            BaseUrls.primary() + path

        fun withSecondaryUrl(path: String) =
            BaseUrls.secondary() + path

        fun withTertiaryUrl(path: String) =
            BaseUrls.tertiary() + path
    }

    fun <T> getService(cls: Class<T>): T {
        return ApiClient.instance().getApiService(cls)
    }
}
