/*
 * Loads the earnings page detail, the common app configuration, and pages of contribution records.
 * Each method gets UserApi through getService and targets a withPrimaryUrl path with the shared
 * headers. It then unwraps the BaseResponse data and applies the scheduler transformer. The
 * repository is one lazily built instance behind getInstance.
 */
package com.sm.sbml.api.user

import com.android.base.net.BaseResponse
import com.android.base.net.ResponseDataFunction
import com.android.base.util.RxUtil
import com.sm.sbml.bus.net.remote.model.VmConf
import com.sm.sbml.bus.net.remote.model.VmIncome
import com.sm.sbml.bus.net.remote.model.VmIncomeItem
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

class IncomeRepository private constructor() : ApiBase() {
    @JvmSuppressWildcards
    private interface UserApi {
        @GET
        fun fetchIncomePage(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<VmIncome>>

        /**
         * This method has no query map, so its request carries only the common headers.
         */
        @GET
        fun fetchConfData(
            @Url url: String,
            @HeaderMap params: Map<String, Any>
        ): Observable<BaseResponse<VmConf>>

        @GET
        fun fetchIncomeItemData(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<BaseResponse<List<VmIncomeItem>>>
    }


    companion object {
        fun getInstance(): IncomeRepository = InstanceHolder.get()
    }

    private object InstanceHolder {
        private val instance = IncomeRepository()

        fun get() = instance
    }

    /**
     * Sends an empty query map and unwraps the reply to VmIncome.
     */
    fun fetchIncome(): Observable<VmIncome> {
        return getService(UserApi::class.java)
            .fetchIncomePage(
                ApiBase.withPrimaryUrl("earningsPage/pageDetail"),
                CommonParams.getParams(),
                ParamsBuilder.newBuilder().build()
            )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * Requests the common config and unwraps the reply to VmConf.
     */
    fun fetchConf(): Observable<VmConf> {
        return getService(UserApi::class.java)
            .fetchConfData(
                ApiBase.withPrimaryUrl("app/common"),
                CommonParams.getParams()
            )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }

    /**
     * pageIndex and pageSize are passed through unchanged with no range check. For example, (1,
     * 20) sends pageIndex=1 and pageSize=20, and whatever list comes back is emitted as a single
     * item.
     */
    fun fetchIncomeItems(pageIndex: Int, pageSize: Int): Observable<List<VmIncomeItem>> {
        return getService(UserApi::class.java)
            .fetchIncomeItemData(
                ApiBase.withPrimaryUrl("earningsPage/contributeRecordList"),
                CommonParams.getParams(),
                with(ParamsBuilder.newBuilder()) {
                    put("pageIndex", pageIndex)
                    put("pageSize", pageSize)
                    build()
                }
            )
            .flatMap(ResponseDataFunction())
            .compose(RxUtil.schedulerHelper())
    }
}
