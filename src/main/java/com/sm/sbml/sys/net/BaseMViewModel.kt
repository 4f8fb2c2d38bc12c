/*
 * A base ViewModel with two ways to launch coroutines in viewModelScope. One routes uncaught
 * failures through NetworkExceptionHandler, which posts them to the error LiveData and to
 * ApiErrorHandler. The other passes caught exceptions to a callback the caller supplies.
 * canshowError is one shared field set on each launch, so the handler reads whatever flag the most
 * recent launchUI call left.
 */
package com.sm.sbml.sys.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.base.net.exception.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseMViewModel : ViewModel() {

    /**
     * The LiveData is created lazily, but the error property below forces it during construction.
     */
    private val errorDelegate = lazy { MutableLiveData<ApiException>() }
    internal var canshowError = true

    internal fun mutableError() = errorDelegate.value

    val error: LiveData<ApiException> = mutableError()

    /**
     * One handler instance serves every launch of this model.
     */
    val handler: CoroutineExceptionHandler = NetworkExceptionHandler(this)

    /**
     * 统一处理网络异常
     */
    fun launchUI(canshowError: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job {
        this.canshowError = canshowError
        // The handler in the context receives any exception block does not catch.
        return viewModelScope.launch(CoroutineName("【接口异常处理】") + handler) {
            block()
        }
    }

    /**
     * 自己处理网络异常
     */
    fun launchUI(error: (Exception) -> Unit, block: suspend CoroutineScope.() -> Unit): Job {
        // No handler here; only Exception is caught (a cancellation goes on), other Throwables
        // still propagate.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error(e)
            }
        }
    }

}
