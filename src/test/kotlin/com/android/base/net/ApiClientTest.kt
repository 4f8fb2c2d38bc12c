/*
 * Tests the networking layer against a local HTTP server that records each request path. It
 * answers /friend/ paths with a success envelope and every other path with an error code. start
 * points the network environment at this server and stop clears it again, so base URLs resolve
 * locally during a test and to release values afterwards. The tests cover base-URL choice,
 * unwrapping of data by ResponseDataFunction, and turning a non-zero code into an ApiException.
 */
package com.android.base.net

import com.android.base.net.exception.ApiException
import com.sm.sbml.bus.net.remote.model.VmMasterInfo
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET
import retrofit2.http.Url
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private interface Api {
        @GET("friend/submitBound")
        fun master(): Observable<BaseResponse<VmMasterInfo>>

        @GET
        fun full(@Url url: String): Observable<BaseResponse<VmMasterInfo>>
    }

    private lateinit var server: HttpServer
    /**
     * Request paths with their query strings, in arrival order; the last test reads it to see
     * where a request really landed.
     */
    private val paths = mutableListOf<String>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.toString()
            paths.add(path)
            // Code 0 with data is the success shape, and code 2001 without data is the error
            // shape.
            val body = if (path.startsWith("/friend/"))
                """{"code":0,"message":"ok","data":{"nickName":"Ann","photoUrl":"p.png"}}"""
            else """{"code":2001,"message":"邀请码无效"}"""
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // From here on, each base-URL lookup in a test resolves to this server.
        NetEnvironment.setEnv("http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        server.stop(0)
        NetEnvironment.setEnv(null)
    }

    @Test
    fun environmentPicksBaseUrls() {
        val local = "http://127.0.0.1:${server.address.port}/"
        assertEquals(local, BaseUrls.primary())
        assertEquals(local, NetConfig.sensorsUrl())
        // Clearing the environment switches the lookups to their release values.
        NetEnvironment.setEnv(null)
        assertEquals("release", NetConfig.env())
        assertEquals("https://api.backend.example/", BaseUrls.tertiary())
        assertEquals("", NetConfig.sensorsUrl())
    }

    @Test
    fun successDataIsUnwrapped() {
        val info = ApiClient.instance().getApiService(Api::class.java).master()
            .flatMap(ResponseDataFunction()).blockingFirst()
        assertEquals("Ann", info.nickName)
        assertEquals("p.png", info.photoUrl)
    }

    @Test
    fun errorCodeBecomesApiExceptionAndBackendHostFollowsSetting() {
        val error = ApiClient.instance().getApiService(Api::class.java)
            .full("https://api.backend.example/sf/ip/getCity?a=1")
            .flatMap(ResponseDataFunction()).test().await().errors().single()
        assertTrue(error is ApiException)
        assertEquals(2001, (error as ApiException).code)
        assertEquals("邀请码无效", error.displayMessage)
        // The absolute backend URL reached the local server as path and query only, so the backend
        // host follows the configured environment.
        assertEquals("/sf/ip/getCity?a=1", paths.single())
    }
}
