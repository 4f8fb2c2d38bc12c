package com.android.base.net.exception

/** A failed request: a server code, or one of ExceptionHandler's codes (1000-1004). */
open class ApiException(
    val code: Int,
    val displayMessage: String?,
    cause: Throwable? = null
) : RuntimeException(displayMessage, cause)
