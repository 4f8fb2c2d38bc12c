package com.android.base.net

import com.android.base.net.exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Unwraps data from a successful response; a failure code becomes an ApiException(code, message).
 * A success without data emits nothing and completes, since Rx cannot emit null.
 */
class ResponseDataFunction<T> : Function<BaseResponse<T>, ObservableSource<T>> {
    override fun apply(response: BaseResponse<T>): ObservableSource<T> {
        if (!response.isSuccess()) return Observable.error(ApiException(response.code, response.message))
        // Empty, not an error: subscribers get onComplete without onNext, so code waiting for a
        // value must handle completion.
        val data = response.data ?: return Observable.empty()
        return Observable.just(data)
    }
}
