package com.norvabex.sspsdk

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (without moving its clock) until the SDK's worker threads have made [done] true. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idle() runs only what is already due; the sleep gives the worker threads time.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Waits until the SDK worker has run everything queued so far, then runs what it posted to the main looper. */
fun drainWorker() {
    val done = java.util.concurrent.CountDownLatch(1)
    // Runs after everything queued before it.
    com.norvabex.sspsdk.executor.TaskExecutor.getExecutor().execute { done.countDown() }
    done.await()
    shadowOf(Looper.getMainLooper()).idle()
}
