/*
 * Sends app-level requests: config check, city lookup, download report, risk check, and the
 * app-open call. Each method gets the AppApi service and passes a full URL, either a fixed
 * absolute address or one from withPrimaryUrl. It also passes a header map from CommonParams and a
 * parameter map built with ParamsBuilder. Most responses are unwrapped to their data type with
 * ResponseDataFunction. reportDownload returns the raw BaseResponse, and both risk-check methods
 * go through ResponseCheckFunction, which keeps the BaseResponse type. The repository is one
 * lazily built instance behind getInstance.
 */
package com.sm.sbml.api.user

import com.android.base.application.BaseApp
import com.android.base.net.BaseResponse
import com.android.base.net.ResponseCheckFunction
import com.android.base.net.ResponseDataFunction
import com.android.base.util.RxUtil
import com.sm.sbml.bus.net.remote.model.VmCheckCity
import com.sm.sbml.bus.net.remote.model.VmLock
import com.sm.sbml.bus.net.remote.model.VmMj
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.UserData
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

class AppRepository private constructor() : ApiBase() {

    @JvmSuppressWildcards
    private interface AppApi {
        @GET
        fun fetchPostData(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<Any>>

        @GET
        fun fetchGetData(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<Any>>

        @FormUrlEncoded
        @POST
        fun postCheckConfig(
            @Url url: String, @HeaderMap params: Map<String, Any>,
            @FieldMap data: Map<String, Any>
        ): Observable<BaseResponse<VmLock>>

        @GET
        fun fetchCityData(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<VmCheckCity>>

        @FormUrlEncoded
        @POST
        fun postOpenData(
            @Url url: String, @HeaderMap params: Map<String, Any>,
            @FieldMap data: Map<String, Any>
        ): Observable<BaseResponse<VmMj>>
    }

    companion object {
        fun getInstance(): AppRepository = InstanceHolder.get()
    }

    private object InstanceHolder {
        private val instance = AppRepository()

        fun get() = instance
    }

    /**
     * This is the only request in the file that uses CommonParams.getSignedParams for its headers.
     * pkgNames travels as a form field, and the reply is unwrapped to VmLock.
     */
    fun checkConfig(pkgNames: String?): Observable<VmLock> {
        return getService(AppApi::class.java)
            .postCheckConfig(
                "https://api.backend.example/sf/config/check", CommonParams.getSignedParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("appId", BaseApp.instance().appId())
                    put("pkgNames", pkgNames)
                    build()
                })
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * Sends the app, package and product identifiers as query values and unwraps the reply to
     * VmCheckCity.
     */
    fun fetchCity(): Observable<VmCheckCity> {
        return getService(AppApi::class.java)
            .fetchCityData(
                "https://api.backend.example/sf/ip/getCity",
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("appId", BaseApp.instance().appId())
                    put("pkgId", BaseApp.instance().pkgId())
                    put("product", BaseApp.instance().product())
                    build()
                })
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * No unwrapping step is applied, so callers receive the whole BaseResponse and must inspect it
     * themselves. The product argument and the app's own product travel under separate keys,
     * "product" and "sourceProduct".
     */
    fun reportDownload(dsp: String?, product: String?): Observable<BaseResponse<Any>> {
        return getService(AppApi::class.java)
            .fetchGetData(
                ApiBase.withPrimaryUrl("report"),
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("dsp", dsp)
                    put("product", product)
                    put("os", "android")
                    put("ocpcDeviceId", AppInfo.getDeviceId())
                    put("sourceProduct", BaseApp.instance().product())
                    build()
                }
            )
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * ResponseCheckFunction is used instead of ResponseDataFunction, and the result keeps the
     * BaseResponse<Any> type. The same endpoint and base fields are shared with fetchRiskCheckSub.
     */
    fun fetchRiskCheck(did: String?, dtype: Int): Observable<BaseResponse<Any>> {
        return getService(AppApi::class.java)
            .fetchPostData(
                "https://api.backend.example/sf/rk/cs",
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("product", BaseApp.instance().product())
                    put("os", "android")
                    put("userId", UserData.getUserId())
                    put("did", did)
                    put("dtype", dtype)
                    build()
                }
            )
            .flatMap(ResponseCheckFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * dtype 为 4 时附带子类型
     */
    fun fetchRiskCheckSub(
        did: String?,
        dtype: Int,
        subDType: Int
    ): Observable<BaseResponse<Any>> {
        return getService(AppApi::class.java)
            .fetchPostData(
                "https://api.backend.example/sf/rk/cs",
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("product", BaseApp.instance().product())
                    put("os", "android")
                    put("userId", UserData.getUserId())
                    put("did", did)
                    put("dtype", dtype)
                    // For example, dtype 4 with subDType 2 sends both values, while dtype 3 sends
                    // only dtype and drops subDType.
                    if (dtype == 4) {
                        put("subDType", subDType)
                    }
                    build()
                }
            )
            .flatMap(ResponseCheckFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * Posts the app-open form and unwraps the reply to VmMj.
     */
    fun fetchAppOpen(): Observable<VmMj> {
        return getService(AppApi::class.java)
            .postOpenData(
                ApiBase.withPrimaryUrl("app/open"),
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    // The version is a fixed literal here, not read from the installed package, so
                    // it changes only when this line is edited.
                    put("appVersion", "1.0.1")
                    put("pkgId", BaseApp.instance().pkgId())
                    build()
                }
            )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }
}
