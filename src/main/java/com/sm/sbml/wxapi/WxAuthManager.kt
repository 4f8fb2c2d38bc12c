package com.sm.sbml.wxapi

import android.content.Intent
import com.android.base.application.BaseApp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID

/**
 * WeChat sign-in through the OpenSDK: asks WeChat for an auth code with a fresh state, which the
 * answer (to WXEntryActivity) must carry back.
 */
class WxAuthManager private constructor() {

    /** The OpenSDK's entry for the running application. */
    private val api: IWXAPI get() = WXAPIFactory.createWXAPI(BaseApp.instance(), APP_ID, true).also { it.registerApp(APP_ID) }

    fun sendAuthRequest(): Boolean {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Every request gets a new random state.
        req.state = UUID.randomUUID().toString()
        // Only the latest state is kept; a newer request overwrites the state of an earlier one
        // still pending.
        authState = req.state
        // Returns the SDK's sendReq result. A new API object is created and registered on each
        // access of api.
        return api.sendReq(req)
    }

    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean = api.handleIntent(intent, handler)

    companion object {
        const val APP_ID = "YOUR_WX_APP_ID"

        /** The state of the last auth request. */
        @JvmStatic
        var authState: String? = null

        // Built on the first getInstance call; lazy is synchronized, so concurrent first calls
        // still share one instance.
        private val holder by lazy { WxAuthManager() }

        @JvmStatic
        fun getInstance(): WxAuthManager = holder
    }
}
