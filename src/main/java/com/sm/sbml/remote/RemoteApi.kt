/*
 * Sends two kinds of ad-related requests through the AdRepository singleton. postMap turns the
 * reactive result of fetchAdVideo into a single CallBack call. reportFlags passes seven booleans
 * to fetchLookVideoState and leaves the response to DefaultRequestObserver.
 */
package com.sm.sbml.remote

import com.android.base.callback.CallBack
import com.android.base.net.error.NetError
import com.sm.sbml.api.user.AdRepository
import com.sm.sbml.app.data.net.observer.DefaultRequestObserver
import com.sm.sbml.network.RequestObserver

object RemoteApi {

    fun postMap(params: Map<String, Any>, callback: CallBack<Any?>) {
        val repo = AdRepository.getInstance()
        repo.fetchAdVideo(params).subscribe(ResponseCallback(callback))
    }

    fun reportFlags(friend: Boolean, rate: Boolean, water: Boolean, scheduled: Boolean,
                    signVideo: Boolean, txVideo: Boolean, dailyTx: Boolean) {
        val repo = AdRepository.getInstance()
        repo.fetchLookVideoState(friend, rate, water, scheduled, signVideo, txVideo, dailyTx)
            .subscribe(DefaultRequestObserver())
    }

    /**
     * Maps success to the response and failure to null, so a caller cannot tell a failed request
     * from a null response.
     */
    private class ResponseCallback(private val callback: CallBack<Any?>) : RequestObserver<Any>(null) {

        override fun onFailure(error: NetError) {
            super.onFailure(error)
            callback.back(null)
        }

        override fun onSuccess(response: Any) {
            callback.back(response)
        }
    }
}
