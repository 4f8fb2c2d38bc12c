/*
 * Pins the code ExceptionHandler assigns to each kind of failure: HTTP and plain I/O errors,
 * timeouts, connection and DNS failures, JSON parse errors and anything else; an ApiException from
 * the server passes through as the same instance.
 */
package com.android.base.net.exception

import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ExceptionHandlerTest {

    @Test
    fun failuresMapToCodes() {
        val http = HttpException(Response.error<Any>(500, "".toResponseBody()))
        assertEquals(1003, ExceptionHandler.handle(http).code)
        // A plain IOException shares the HTTP code, while its subclasses below get their own
        // codes, so the handler must test the narrower types first.
        assertEquals(1003, ExceptionHandler.handle(IOException("reset")).code)
        assertEquals(1004, ExceptionHandler.handle(SocketTimeoutException()).code)
        assertEquals(1002, ExceptionHandler.handle(ConnectException()).code)
        assertEquals(1002, ExceptionHandler.handle(UnknownHostException()).code)
        assertEquals(1001, ExceptionHandler.handle(JsonSyntaxException("bad")).code)
        assertEquals(1000, ExceptionHandler.handle(IllegalStateException()).code)
        val server = ApiException(401, "expired")
        // assertSame rather than assertEquals: the handler must return the server's exception
        // object itself.
        assertSame(server, ExceptionHandler.handle(server))
        // ExceptionConverter gives the same timeout code as the handler.
        assertEquals(1004, ExceptionConverter.convert(SocketTimeoutException()).code)
    }
}
