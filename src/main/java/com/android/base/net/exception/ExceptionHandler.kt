package com.android.base.net.exception

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/** Turns any request failure into an ApiException with one of the codes below. */
object ExceptionHandler {

    /** Unknown failure, or the data could not be had. */
    const val UNKNOWN = 1000

    /** The response could not be parsed. */
    const val PARSE_ERROR = 1001

    /** No network: the server could not be reached. */
    const val NETWORK_ERROR = 1002

    /** HTTP error status or another I/O failure. */
    const val HTTP_ERROR = 1003

    /** The request timed out. */
    const val TIMEOUT_ERROR = 1004

    /**
     * Order matters. Timeout, connect, unknown-host and MalformedJsonException are all
     * IOExceptions, so they must come before the IOException branch. An ApiException is returned
     * as is, keeping the server's code.
     */
    @JvmStatic
    fun handle(t: Throwable): ApiException = when (t) {
        is ApiException -> t
        is HttpException -> ApiException(HTTP_ERROR, "网络错误", t)
        is SocketTimeoutException -> ApiException(TIMEOUT_ERROR, "连接超时", t)
        is ConnectException, is UnknownHostException -> ApiException(NETWORK_ERROR, "网络不可用", t)
        is JsonParseException, is MalformedJsonException, is JSONException, is ParseException ->
            ApiException(PARSE_ERROR, "解析错误", t)
        is IOException -> ApiException(HTTP_ERROR, "网络错误", t)
        else -> ApiException(UNKNOWN, "未知错误", t)
    }
}
