/*
 * Claims a daily task reward by POSTing the task id with the common headers. The reply is
 * VmResultString directly rather than a BaseResponse wrapper, so only the scheduler transformer is
 * applied. The repository is one lazily built instance behind getInstance.
 */
package com.sm.sbml.api.user

import com.android.base.util.RxUtil
import com.sm.sbml.bus.net.remote.model.VmResultString
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import io.reactivex.Observable
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

class TaskRepository private constructor() : ApiBase() {

    @JvmSuppressWildcards
    interface TaskApi {
        @POST
        fun postDailyReward(
            @Url url: String,
            @HeaderMap params: Map<String, Any>,
            @QueryMap data: Map<String, Any>
        ): Observable<VmResultString>
    }

    companion object {
        fun getInstance(): TaskRepository = InstanceHolder.get()
    }

    private object InstanceHolder {
        private val instance = TaskRepository()

        fun get() = instance
    }

    fun claimDailyReward(id: Int): Observable<VmResultString> {
        val service: TaskApi = getService(TaskApi::class.java)
        // The relative path given as @Url resolves against the Retrofit base URL, not a BaseUrls
        // helper.
        return service.postDailyReward(
            "task/daily/getReward",
            CommonParams.getParams(),
            with(ParamsBuilder.newBuilder()) {
                put("taskId", id)
                build()
            }
        )
            .compose(RxUtil.schedulerHelper())
    }
}
