/*
 * Sends the friend-binding requests and the earnings carousel request. Each method gets FriendApi
 * from the shared ApiClient, builds a query map, unwraps the BaseResponse data and applies the
 * RxUtil scheduler transformer. Paths are fixed in the annotations, so they resolve against the
 * Retrofit base URL rather than a BaseUrls helper. Only bindMaster uses CommonParams.getUserParams
 * for headers; the other methods use getParams.
 */
package com.sm.sbml.api.user

import com.android.base.net.ApiClient
import com.android.base.net.BaseResponse
import com.android.base.net.ResponseDataFunction
import com.android.base.util.RxUtil
import com.sm.sbml.bus.net.remote.model.VmBindMaster
import com.sm.sbml.bus.net.remote.model.VmCarousel
import com.sm.sbml.bus.net.remote.model.VmMasterInfo
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import com.sm.sbml.storage.UserData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

/**
 * The constructor is public, so the getInstance singleton is not the only way to obtain an
 * instance.
 */
class FriendRepository : ApiBase() {

    @JvmSuppressWildcards
    interface FriendApi {
        //绑定好友
        @GET("friend/boundFriend")
        fun fetchBoundFriend(
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<VmBindMaster>>

        @GET("friend/submitBound")
        fun submitBound(
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<VmMasterInfo>>

        @GET("earningsPage/carouselData")
        fun fetchCarouselData(
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<List<VmCarousel>>>

    }


    companion object {
        fun getInstance(): FriendRepository = InstanceHolder.get()
    }

    private object InstanceHolder {
        private val instance = FriendRepository()

        fun get() = instance
    }

    /**
     * Sends an empty query map and unwraps the reply to a list of VmCarousel.
     */
    fun fetchCarousel(): Observable<List<VmCarousel>> {
        return ApiClient.instance().getApiService(FriendApi::class.java)
            .fetchCarouselData(CommonParams.getParams(), ParamsBuilder.newBuilder().build())
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * Sends masterId to the "friend/submitBound" path and returns the unwrapped VmMasterInfo.
     */
    fun fetchMasterInfo(masterId: String?): Observable<VmMasterInfo> {
       return ApiClient.instance().getApiService(FriendApi::class.java)
           .submitBound(CommonParams.getParams(), with(ParamsBuilder.newBuilder()) {
               put("masterId", masterId)
               build()
           })
           .flatMap(ResponseDataFunction())
           .compose(RxUtil.schedulerHelper())
    }
    /**
     * The same code value is sent under both "masterId" and "code", together with the stored user
     * id.
     */
    fun bindMaster(code: String?): Observable<VmBindMaster> {
        return ApiClient.instance().getApiService(FriendApi::class.java)
            .fetchBoundFriend(CommonParams.getUserParams(), with(ParamsBuilder.newBuilder()) {
                put("masterId", code)
                put("code", code)
                put("userId", UserData.getUserId())
                build()
            })
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }
}
