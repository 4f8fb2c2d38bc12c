package com.android.base.net

import com.android.base.net.exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Passes a successful response on whole; a failure code becomes an ApiException(code, message). */
class ResponseCheckFunction<T> : Function<BaseResponse<T>, ObservableSource<BaseResponse<T>>> {
    /**
     * Keeps the whole envelope for callers that need message. It returns an ObservableSource, so
     * use it with flatMap.
     */
    override fun apply(response: BaseResponse<T>): ObservableSource<BaseResponse<T>> =
        if (response.isSuccess()) Observable.just(response)
        else Observable.error(ApiException(response.code, response.message))
}
