package com.sm.sbml.sys.channel

import androidx.lifecycle.LifecycleOwner
import com.android.base.bus.channel.receiveEvent

/**
 * The in-app event channel by name (event_401, event_http_no_net, EVENT_PERMISSION_BACK…), over the
 * base channel: a named event reaches the receivers of that name while they are alive.
 */
object EventReporter {

    /**
     * Same as sendEvent; both names are kept for callers.
     */
    fun report(event: String) = sendEvent(event)

    /**
     * The event's name is also its payload, so for events sent here both arguments a receiver gets
     * are the name.
     */
    fun sendEvent(event: String) = com.android.base.bus.channel.sendEvent(event, event)

    /** [block] gets the event's name and what was sent under it. */
    fun receiveEvent(owner: LifecycleOwner, events: Array<String>, block: (String, Any) -> Unit) =
        owner.receiveEvent<Any>(*events) { block(it.toString(), it) }
}
