/*
 * Sends the two ad video requests. Both go through one Retrofit interface to the same primary-URL
 * path, with the shared CommonParams headers. Each query map starts with app id, package id and a
 * sign from TokenGenerator. Each public method gets the service, builds that map, unwraps the
 * BaseResponse data with ResponseDataFunction and then applies the shared RxUtil scheduler
 * transformer. The repository is a single lazily built instance reached through getInstance.
 */
package com.sm.sbml.api.user

import com.android.base.application.BaseApp
import com.android.base.net.BaseResponse
import com.android.base.net.ResponseDataFunction
import com.android.base.util.RxUtil
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import com.sm.sbml.sys.utils.TokenGenerator
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

class AdRepository private constructor() : ApiBase() {

    /**
     * Without this annotation Kotlin would compile Map<String, Any> parameters with wildcard
     * types, which Retrofit refuses in service method signatures.
     */
    @JvmSuppressWildcards
    private interface AdApi {
        @GET
        fun getLookVideo(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<Any >>
    }


    companion object {
        fun getInstance(): AdRepository = InstanceHolder.get()
    }

    /**
     * Kotlin initializes this object on first access, so the one AdRepository is created lazily,
     * exactly once, and only when getInstance is first called.
     */
    private object InstanceHolder {
        private val instance = AdRepository()

        fun get() = instance
    }

    /**
     * All seven flags go out as query values, but several keys differ from the parameter names:
     * friends is sent as "friend", rateEnabled as "rate", schedule as "scheduled", signVideoOpen
     * as "signVideo" and tx as "txVideo".
     */
    fun fetchLookVideoState(
        friends: Boolean,
        rateEnabled: Boolean,
        water: Boolean,
        schedule: Boolean,
        signVideoOpen: Boolean,
        tx: Boolean,
        dailyTx: Boolean
    ): Observable<Any> {
        // The sign is generated with a fixed 0 here, while fetchAdVideo derives it from the
        // caller's "num" value.
        val token = TokenGenerator.generate(0)
        val service: AdApi = getService(AdApi::class.java)
        return service.getLookVideo(
            ApiBase.withPrimaryUrl("ad/lookVideo"),
            CommonParams.getParams(),
            with(ParamsBuilder.newBuilder()) {
                put("appId", BaseApp.instance().appId())
                put("pkgId", BaseApp.instance().pkgId())
                put("sign", token)
                put("friend", friends)
                put("rate", rateEnabled)
                put("water", water)
                put("scheduled", schedule)
                put("signVideo", signVideoOpen)
                put("txVideo", tx)
                put("dailyTx", dailyTx)
                build()
            }
        )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    fun fetchAdVideo(data: Map<String, Any>): Observable<Any> {
        // The unchecked cast throws before any request is built if "num" is missing or is not an
        // Int. Because putAll copies the whole map afterwards, "num" is also sent as a query
        // parameter next to the sign it produced.
        val num = data["num"] as Int
        val token = TokenGenerator.generate(num)
        val service: AdApi = getService(AdApi::class.java)
        return service.getLookVideo(
            ApiBase.withPrimaryUrl("ad/lookVideo"),
            CommonParams.getParams(),
            with(ParamsBuilder.newBuilder()) {
                put("appId", BaseApp.instance().appId())
                put("pkgId", BaseApp.instance().pkgId())
                put("sign", token)
                putAll(data)
                build()
            }
        )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }
}
