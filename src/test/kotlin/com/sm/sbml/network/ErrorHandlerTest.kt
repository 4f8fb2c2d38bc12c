/*
 * Checks how ErrorHandler turns API error codes into a toast, a string event on EventBus and a
 * handled flag, and that a failed request reaches it through RequestObserver. The test object
 * subscribes before each test and unsubscribes after it, so events holds only strings posted while
 * that test runs. handle() resets the toast record and the event list, calls the handler, then
 * idles the main looper so queued toasts and posts land before they are read.
 */
package com.sm.sbml.network

import com.android.base.net.exception.ApiException
import com.sm.sbml.TestBaseApp
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class ErrorHandlerTest {
    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: String) {
        events.add(event)
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    /** handled?, toast shown (null: none), events posted */
    private fun handle(code: Int): Triple<Boolean, String?, List<String>> {
        ShadowToast.reset()
        events.clear()
        // The exception's message is "server says" plus the code, so a toast that shows the
        // server's text can be told apart from the fixed texts.
        val handled = ErrorHandler.handleError(ApiException(code, "server says $code"))
        ShadowLooper.idleMainLooper()
        return Triple(handled, ShadowToast.getTextOfLatestToast(), events.toList())
    }

    @Test
    fun codesGiveTheirToastAndEvent() {
        assertEquals(Triple(true, "获取数据失败，请稍后再试", listOf("http_time_out")), handle(1000))
        assertEquals(Triple(true, "网络错误，请稍后重试", listOf("http_time_out")), handle(1001))
        assertEquals(Triple(true, "当前网络不可用，请检查网络连接", listOf("http_time_out")), handle(1002))
        assertEquals(Triple(true, "网络错误，请稍后重试", listOf("http_time_out")), handle(1003))
        // Codes 1004 and 401 are handled without any toast; 401 posts OTHER_DEVICE_LOGIN instead
        // of the timeout event.
        assertEquals(Triple(true, null, listOf("http_time_out")), handle(1004))
        assertEquals(Triple(true, null, listOf("OTHER_DEVICE_LOGIN")), handle(401))
        // A code with no case of its own, such as 500, is reported as not handled, shows the
        // exception's own message, and posts no event.
        assertEquals(Triple(false, "server says 500", emptyList<String>()), handle(500))
    }

    @Test
    fun failedRequestReachesTheHandler() {
        var failure: ApiException? = null
        Observable.error<String>(ConnectException()).subscribe(object : RequestObserver<String>(null) {
            override fun onSuccess(response: String) {}
            override fun onFailure(error: ApiException?) {
                failure = error
                super.onFailure(error)
            }
        })
        ShadowLooper.idleMainLooper()
        // The ConnectException reaches onFailure as an ApiException with code 1002. It then gives
        // the same toast and event as handle(1002) above.
        assertEquals(1002, failure!!.code)
        assertEquals("当前网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("http_time_out"), events)
    }
}
