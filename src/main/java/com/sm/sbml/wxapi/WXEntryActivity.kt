/*
 * Receives the intents that WeChat sends back and lets the OpenSDK parse each one into onReq or
 * onResp. Those calls are forwarded to every handler in the static list, and then the screen
 * closes. The list lives in the companion, so registered handlers outlive any one instance of this
 * screen.
 */
package com.sm.sbml.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The screen WeChat answers to: hands each request and response on to the handlers registered with
 * add, then closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WxAuthManager.getInstance().handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
        // The loop runs over a copy, so a handler can add or remove itself during the callback.
        handlers.toList().forEach { it.onReq(req) }
    }

    override fun onResp(resp: BaseResp) {
        handlers.toList().forEach { it.onResp(resp) }
    }

    companion object {
        private val handlers = mutableListOf<IWXAPIEventHandler>()

        @JvmStatic
        fun add(handler: IWXAPIEventHandler) {
            // A handler added twice is kept only once, so it gets one call per event.
            if (!handlers.contains(handler)) handlers.add(handler)
        }

        @JvmStatic
        fun remove(handler: IWXAPIEventHandler) {
            handlers.remove(handler)
        }
    }
}
