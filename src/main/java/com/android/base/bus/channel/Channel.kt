package com.android.base.bus.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** One event on the in-process bus, with the tag it was sent under (null for none). */
class ChannelEvent(val event: Any, val tag: String?)

@PublishedApi
internal val channelFlow = MutableSharedFlow<ChannelEvent>(extraBufferCapacity = 64)

/** Sends [event] to every live receiver of its type (and of [tag], when receivers name tags). */
fun sendEvent(event: Any, tag: String? = null) {
    /**
     * tryEmit drops the event when a receiver already has 64 undelivered events.
     */
    channelFlow.tryEmit(ChannelEvent(event, tag))
}

/**
 * Receives events of type [T] on the main thread until this owner is destroyed. With [tags], only
 * events sent under one of those tags are delivered.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = emptyArray(),
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job {
    // This is its own scope, not the owner's lifecycleScope; only the observer below cancels it.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val job = scope.launch {
        channelFlow.collect {
            val event = it.event
            // A null tag matches only when null is one of the tags.
            if (event is T && (tags.isEmpty() || tags.contains(it.tag))) block(this, event)
        }
    }
    lifecycle.addObserver(LifecycleEventObserver { _, e ->
        if (e == Lifecycle.Event.ON_DESTROY) scope.cancel()
    })
    // Cancelling the job stops this receiver early; ON_DESTROY cancels the whole scope.
    return job
}
