package com.android.base.security.codec

import java.security.MessageDigest

/**
 * Gives a 16-byte digest; fixed UTF-8 makes it independent of the device charset.
 */
object MD5Util {
    /** MD5 digest of the UTF-8 bytes of [text]. */
    @JvmStatic
    fun md5(text: String): ByteArray =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
}
