/*
 * Turns the system's close-system-dialogs broadcast into home-key callbacks. When the "reason"
 * extra equals "homekey", each listener in the shared companion list gets onHomeKey(), while the
 * other listed reasons do nothing.
 */
package com.sm.sbml.sys.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.base.common.TextUtil

/**
 * 监听按Home键的广播
 */
class ReceiverHomeWatcher : BroadcastReceiver() {

    companion object {
        private val listeners = mutableListOf<HomeKeyListener>()
    }


    interface HomeKeyListener {

        fun onHomeKey()

    }

    override fun onReceive(context: Context, intent: Intent) {

        val action = intent.action
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
            val reason = intent.getStringExtra("reason")
            // A null or empty reason returns before the when, so no listener runs.
            if (TextUtil.isEmpty(reason)) return
            when (reason) {
                "homekey" -> listeners.forEach {
                    it.onHomeKey()
                }
                "recentapps" -> {
                }
                "assist" -> {
                }
                "lock" -> {
                }
            }
        }

    }

}
