package com.android.base.net.exception

/** The same conversion as ExceptionHandler, for coroutine handlers. */
object ExceptionConverter {
    @JvmStatic
    fun convert(t: Throwable): ApiException = ExceptionHandler.handle(t)
}
