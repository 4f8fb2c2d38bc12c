/*
 * Sends one GET per report() call. The query holds the event, its type, the os and the device id
 * on top of the ParamsBuilder base, and the headers come from CommonParams. A success is ignored
 * and an error's stack trace is printed. instance, reporter and the companion's report all use one
 * lazily created reporter.
 */
package com.sm.sbml.core.event

import com.android.base.net.ApiClient
import com.android.base.net.BaseResponse
import com.android.base.util.RxUtil
import com.sm.sbml.api.user.ApiBase
import com.sm.sbml.network.CommonParams
import com.sm.sbml.network.ParamsBuilder
import com.sm.sbml.storage.AppInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Reports a user event (its name and type number) to the server's "report" endpoint; the answer is not used. */
class EventReporter private constructor() {

    interface ReportApi {
        @GET
        fun report(
            @Url url: String,
            @HeaderMap params: Map<String, @JvmSuppressWildcards Any>,
            @QueryMap data: Map<String, @JvmSuppressWildcards Any>
        ): Observable<BaseResponse<Any>>
    }

    companion object {
        val instance: EventReporter by lazy { EventReporter() }

        /** The forms the login and invite callers use: the same reporter. */
        val reporter: EventReporter get() = instance

        fun report(event: String, type: Int) = instance.report(event, type)
    }

    fun report(event: String, type: Int) {
        val params = ParamsBuilder.createBase()
            .put("event", event)
            .put("type", type)
            .put("os", "android")
            .put("ocpcDeviceId", AppInfo.getDeviceId())
            .build()
        // Null header values are filtered out first, so the non-null cast that follows cannot
        // fail; a header whose value is null is simply not sent. Results come back through the
        // RxUtil scheduler helper.
        ApiClient.instance().getApiService(ReportApi::class.java)
            .report(ApiBase.withPrimaryUrl("report"), CommonParams.getParams().filterValues { it != null }.mapValues { it.value!! }, params)
            .compose(RxUtil.schedulerHelper())
            .subscribe({}, { it.printStackTrace() })
    }
}
