package com.sm.sbml.helper

import org.greenrobot.eventbus.EventBus

/**
 * Events are plain strings on the default bus; subscribers must match the exact text, including
 * case.
 */
object EventBusHelper {

    /** The form the callers use (ErrorHandler, AppActivity). */
    val instance: EventBusHelper get() = this

    fun postRestrictChange() {
        postEvent("RESTRICT_CHANGE")
    }

    fun postTimeout() {
        postEvent("http_time_out")
    }

    /** Posts the login-success event. */
    fun postLoginSuccess() {
        // Two events are posted, in this order.
        postEvent("LOGIN_SUCCESS")
        postEvent("CALLBACK_BROWSER")
    }

    /** Posts the open-exchange event for the given type tag. */
    fun postExchange(type: String) {
        // For example, type "2" posts "openExchange#2".
        postEvent("openExchange#$type")
    }

    /** Posts the open-lucky event. */
    fun postOpenLucky() {
        postEvent("openLucky")
    }

    /** Posts the open-me event. */
    fun postOpenMe() {
        postEvent("openMe")
    }

    fun postEvent(event: String) {
        EventBus.getDefault().post(event)
    }

    /** Ensures the subscriber is registered (no-op if already registered). */
    fun registerSubscriber(subscriber: Any) {
        // EventBus throws when the same subscriber is registered twice; the check makes a repeat
        // call harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    /** Ensures the subscriber is unregistered (no-op if not registered). */
    fun unregisterSubscriber(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
