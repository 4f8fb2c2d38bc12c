/*
 * A base RxJava observer for single-response requests. It registers its subscription in an
 * optional CompositeDisposable and calls onBefore on subscribe. On the first value it calls
 * onSuccess and then removes itself from the container. Errors are turned into an ApiException,
 * sent through ErrorHandler, and also end the subscription.
 */
package com.sm.sbml.network

import com.android.base.net.exception.ApiException
import com.android.base.net.exception.ExceptionHandler
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.util.EndConsumerHelper
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 标准响应数据观察者
 */
@Suppress("UNUSED")
abstract class RequestObserver<VM>(compositeDisposable: CompositeDisposable?) : Observer<VM> {

    private var disposable: Disposable? = null
    var compositeDisposable: CompositeDisposable? = compositeDisposable

    fun getDisposable(): Disposable? = disposable

    private fun finish() {
        compositeDisposable?.run {
            // Relies on onSubscribe having stored disposable; clearing compositeDisposable makes
            // repeated calls, such as onNext followed by onComplete, do nothing.
            remove(disposable!!)
            compositeDisposable = null
            disposable = null
        }
    }

    override fun onComplete() {
        finish()
    }

    override fun onError(throwable: Throwable) {
        onFailure(ExceptionHandler.handle(throwable))
        throwable.printStackTrace()
        finish()
    }

    open fun onFailure(error: ApiException?) {
        ErrorHandler.handleError(error)
        uploadErrorMessage(error)
    }

    /**
     * 在结束前调用
     */
    abstract fun onSuccess(response: VM)

    override fun onNext(response: VM) {
        onSuccess(response)
        finish()
    }

    override fun onSubscribe(d: Disposable) {
        // validate rejects a second subscription on the same observer and disposes the new one, so
        // only the first is tracked.
        if (EndConsumerHelper.validate(disposable, d, javaClass)) {
            compositeDisposable?.add(d)
            disposable = d
            onBefore()
        }
    }

    /**
     * 开始请求前调用
     */
    open fun onBefore() {}

    /**
     * 将错误堆栈写入字符串缓冲区
     */
    protected fun uploadErrorMessage(error: ApiException?) {
        try {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            error?.printStackTrace(pw)
            pw.flush()
            pw.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
