/*
 * Handles intents on the IntentService worker thread; only the INIT action string logs, and a null
 * intent or any other action is ignored.
 */
package com.sm.sbml.sys.component.service

import android.app.IntentService
import android.content.Intent
import com.android.base.util.Logger

class InitializeService : IntentService("InitializeService") {


    private fun logInitialized() {
        Logger.log( "初始化了吧")
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if ("com.ch.dragon.component.service.action.INIT" == action) {
                logInitialized()
            }
        }
    }
}
