package com.android.base.security.rsa

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaUtils {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /** PKCS#1 v1.5 padding takes 11 bytes of each block. */
    private const val PADDING_SIZE = 11

    /**
     * Encrypts [data] with a Base64 X.509 public key. Input longer than one block is split into
     * blocks of (key bytes - 11) and the encrypted blocks are joined.
     */
    @JvmStatic
    fun encryptByPublicKey(data: ByteArray, publicKey: String): ByteArray {
        val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
        val key = KeyFactory.getInstance("RSA").generatePublic(keySpec) as RSAPublicKey
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Key bytes rounded up from bits, minus padding: a 2048-bit key gives 256 - 11 = 245 bytes
        // per block.
        val blockSize = (key.modulus.bitLength() + 7) / 8 - PADDING_SIZE
        val out = ByteArrayOutputStream()
        var offset = 0
        // Empty input gives empty output; each block encrypts to key-size bytes, so 300 bytes with
        // a 2048-bit key give 512.
        while (offset < data.size) {
            val len = minOf(blockSize, data.size - offset)
            out.write(cipher.doFinal(data, offset, len))
            offset += len
        }
        return out.toByteArray()
    }
}
