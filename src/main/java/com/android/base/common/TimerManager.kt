package com.android.base.common

/**
 * Starts the app's periodic tasks once per process; repeated start() calls do nothing.
 * The app names no periodic task of its own, so starting only marks the timer as running.
 */
class TimerManager private constructor() {

    @Volatile
    var isStarted = false
        /**
         * Only start() sets this, and nothing resets it, so it stays true for the process.
         */
        private set

    @Synchronized
    fun start() {
        if (isStarted) return
        isStarted = true
    }

    companion object {
        private val instance = TimerManager()

        @JvmStatic
        fun getInstance(): TimerManager = instance
    }
}
