/*
 * Fetches the share URL configuration and unwraps it to VmShareUrl with the shared response and
 * scheduler steps. The request carries only the common headers and an empty query map.
 */
package com.sm.sbml.api.user

import com.android.base.net.ApiClient
import com.android.base.net.BaseResponse
import com.android.base.net.ResponseDataFunction
import com.android.base.util.RxUtil
import com.sm.sbml.bus.net.remote.model.VmShareUrl
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The constructor is public, so getInstance returns one shared lazily built instance, but direct
 * construction still makes separate ones. Its method calls ApiClient directly rather than through
 * getService.
 */
class ConfRepository : ApiBase() {

    @JvmSuppressWildcards
    interface ConfApi {
        @GET
        fun fetchShareUrlData(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<VmShareUrl>>
    }
    companion object {
        fun getInstance(): ConfRepository = InstanceHolder.get()
    }

    private object InstanceHolder {
        private val instance = ConfRepository()

        fun get() = instance
    }

    fun fetchShareUrl(): Observable<VmShareUrl> {
        // The relative path passed as @Url is resolved by Retrofit against the client's base URL.
        return ApiClient.instance().getApiService(ConfApi::class.java)
            .fetchShareUrlData("conf/url", CommonParams.getParams(), ParamsBuilder.newBuilder().build())
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }
}
