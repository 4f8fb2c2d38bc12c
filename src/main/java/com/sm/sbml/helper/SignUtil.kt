/*
 * Signs a timestamp by MD5-hashing a fixed prefix, the secret and the timestamp joined with
 * underscores, then hex-encoding the digest.
 */
package com.sm.sbml.helper

import com.android.base.security.codec.Hex
import com.android.base.security.codec.MD5Util

object SignUtil {

    fun sign(timestamp: String, secret: String): String {
        val originData = "YOUR_SIGN_SECRET" + "_" + secret + "_" + timestamp
        return String(Hex.encodeHex(MD5Util.md5(originData), false))
    }
}
