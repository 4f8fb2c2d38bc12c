/*
 * Builds account requests through a Retrofit service. Each method gets the service from ApiBase
 * and passes a full URL from withPrimaryUrl, with the common params as headers. Calls that take
 * input add form or query fields from ParamsBuilder. Every response is flatMapped through
 * ResponseDataFunction. Every method except pushCertMatch then applies RxUtil.schedulerHelper. One
 * instance is shared through getInstance or getApi.
 */
package com.sm.sbml.api.user

import com.android.base.net.BaseResponse
import com.android.base.net.ResponseDataFunction
import com.android.base.util.RxUtil
import com.sm.sbml.bus.net.remote.model.VmAccessKey
import com.sm.sbml.bus.net.remote.model.VmApprenticeIndex
import com.sm.sbml.bus.net.remote.model.VmIdCardCheck
import com.sm.sbml.bus.net.remote.model.VmPushCardResult
import com.sm.sbml.bus.net.remote.model.VmResultBoolean
import com.sm.sbml.bus.net.remote.model.VmUserInfo
import com.sm.sbml.bus.net.remote.model.VmVersion
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The user's own requests: WeChat login, user info, version, real-name check and match, location,
 * apprentices and account cancellation. The user is the one whose access key the common params
 * carry.
 */
class UserApi private constructor() : ApiBase() {

    /**
     * Keeps Map<String, Any> from becoming a wildcard type in the Java signature, which Retrofit
     * rejects for method parameters.
     */
    @JvmSuppressWildcards
    private interface Api {
        @FormUrlEncoded
        @POST
        fun bindWechat(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @FieldMap data: Map<String, Any>
        ): Observable<BaseResponse<VmAccessKey>>

        @GET
        fun fetchUserInfo(
            @Url url: String,
            @HeaderMap params: Map<String, Any>
        ): Observable<BaseResponse<VmUserInfo>>

        @GET
        fun fetchVersion(
            @Url url: String,
            @HeaderMap params: Map<String, Any>
        ): Observable<BaseResponse<VmVersion>>

        @GET
        fun checkIdCard(
            @Url url: String,
            @HeaderMap params: Map<String, Any>
        ): Observable<BaseResponse<VmIdCardCheck>>

        @FormUrlEncoded
        @POST
        fun pushCertMatch(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @FieldMap data: Map<String, Any>
        ): Observable<BaseResponse<VmPushCardResult>>

        @FormUrlEncoded
        @POST
        fun uploadLocation(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @FieldMap data: Map<String, Any>
        ): Observable<BaseResponse<VmResultBoolean>>

        @GET
        fun getApprenticeList(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<List<VmApprenticeIndex>>>

        /**
         * This POST carries no fields, so the user is named only by the common headers.
         */
        @POST
        fun cancelUser(
            @Url url: String,
            @HeaderMap params: Map<String, Any>
        ): Observable<BaseResponse<Any>>
    }

    companion object {
        fun getInstance(): UserApi = InstanceHolder.get()

        /**
         * A second name for the same instance that getInstance returns.
         */
        fun getApi(): UserApi = getInstance()
    }

    /**
     * The holder is initialized on first access, so the single UserApi is built then, under the
     * JVM's class initialization lock.
     */
    private object InstanceHolder {
        private val instance = UserApi()

        fun get() = instance
    }

    /** Logs in with a WeChat auth code; the server answers with the user's access key. */
    fun bindWechat(code: String?): Observable<VmAccessKey> {
        return getService(Api::class.java)
            .bindWechat(
                ApiBase.withPrimaryUrl("user/bindWechat"),
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("code", code)
                    build()
                }
            )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    fun fetchUserInfo(): Observable<VmUserInfo> {
        return getService(Api::class.java)
            .fetchUserInfo(ApiBase.withPrimaryUrl("user/info"), CommonParams.getParams())
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    fun fetchVersion(): Observable<VmVersion> {
        return getService(Api::class.java)
            .fetchVersion(ApiBase.withPrimaryUrl("app/version"), CommonParams.getParams())
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    fun checkIdCard(): Observable<VmIdCardCheck> {
        return getService(Api::class.java)
            .checkIdCard(ApiBase.withPrimaryUrl("user/idCard/check"), CommonParams.getParams())
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /** The caller picks the schedulers (RealNameAuth delays the result first). */
    fun pushCertMatch(idCard: String?, name: String?): Observable<VmPushCardResult> {
        return getService(Api::class.java)
            .pushCertMatch(
                ApiBase.withPrimaryUrl("user/cert/match"),
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("idCard", idCard)
                    put("name", name)
                    build()
                }
            )
            .flatMap(ResponseDataFunction())
    }

    fun uploadLocation(lat: Double, lon: Double): Observable<VmResultBoolean> {
        return getService(Api::class.java)
            .uploadLocation(
                ApiBase.withPrimaryUrl("user/location"),
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("lat", lat)
                    put("lon", lon)
                    build()
                }
            )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /** page counts from 1; type 1 lists the user's own apprentices, 2 theirs. */
    fun getApprenticeList(page: Int, pageSize: Int, type: Int): Observable<List<VmApprenticeIndex>> {
        return getService(Api::class.java)
            .getApprenticeList(
                ApiBase.withPrimaryUrl("friend/apprenticeList"),
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("page", page)
                    put("pageSize", pageSize)
                    put("type", type)
                    build()
                }
            )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /** Removes the account on the server; its access key is refused afterwards. */
    fun cancelUser(): Observable<Any> {
        // Like the other calls, it needs the common params, so it must run while the access key is
        // still stored.
        return getService(Api::class.java)
            .cancelUser(ApiBase.withPrimaryUrl("user/cancel"), CommonParams.getParams())
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }
}
