/*
 * Builds a request token by joining the new user id, the current time in milliseconds, the app id
 * and the caller's timestamp with underscores, RSA-encrypting it with a built-in public key and
 * Base64-encoding the result.
 */
package com.sm.sbml.sys.utils

import android.util.Base64

import com.android.base.application.AppStrategy
import com.android.base.security.rsa.RsaUtils
import com.sm.sbml.storage.UserData

object TokenGenerator {
    fun generate(timestamp: Int): String {
        val token = "${UserData.getNewUserId()}_${System.currentTimeMillis()}_${AppStrategy.strategy().appId()}_$timestamp"
        return try {
            // Flag 10 combines Base64.NO_WRAP and Base64.URL_SAFE; any exception yields the
            // literal string "null".
            Base64.encodeToString(RsaUtils.encryptByPublicKey(token.toByteArray(), publicKey), 10)
        } catch (e: Exception) {
            e.printStackTrace()
            "null"
        }
    }
    private val publicKey
        get() = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJdnTpz18fvcwL/7hPQVQKnM1T/BXmejKjFlPo/Nbc7rKmSugAC3RaytVNoFzuo+inaU3udc/CleV/BLK88fG/cCAwEAAQ=="
}
