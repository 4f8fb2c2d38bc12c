/*
 * Checks that RsaUtils encrypts input longer than one RSA block in chunks, each of which decrypts
 * on its own with the matching private key.
 */
package com.android.base.security.rsa

import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class RsaUtilsTest {

    @Test
    fun inputLongerThanOneBlockDecryptsBack() {
        // A 512-bit key gives 64-byte cipher blocks, and PKCS#1 v1.5 padding takes 11 bytes, which
        // leaves at most 53 plain bytes per block.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(512) }.generateKeyPair()
        val publicKey = Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
        // The prefix is 22 bytes, so the input is 122 bytes in all.
        val plain = ("12345_1700000000000_0_" + "x".repeat(100)).toByteArray()

        val encrypted = RsaUtils.encryptByPublicKey(plain, publicKey)

        assertEquals(3 * 64, encrypted.size) // 122 bytes -> blocks of 53, 53, 16
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        val out = ByteArrayOutputStream()
        // Each 64-byte slice is decrypted separately and the pieces are appended in order.
        for (i in encrypted.indices step 64) out.write(cipher.doFinal(encrypted, i, 64))
        assertArrayEquals(plain, out.toByteArray())
    }
}
