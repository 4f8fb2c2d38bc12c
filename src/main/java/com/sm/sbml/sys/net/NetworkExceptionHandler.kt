/*
 * Coroutine exception handler bound to one BaseMViewModel. It converts any uncaught throwable into
 * an ApiException, puts it on the model's error LiveData, then passes it with the model's current
 * canshowError flag to ApiErrorHandler.
 */
package com.sm.sbml.sys.net

import com.android.base.net.exception.ExceptionConverter
import com.android.base.util.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NetworkExceptionHandler(private val model: BaseMViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val apiException = ExceptionConverter.convert(exception)
        Logger.log("[网络报错launch】" + "===" + apiException + "==" + Thread.currentThread().name)
        // This assigns value rather than posting, so it expects to run on the main thread, where
        // viewModelScope coroutines run by default.
        model.mutableError().value = apiException
        //全局处理异常
        ApiErrorHandler.handleApiError(apiException, model.canshowError)
    }
}
