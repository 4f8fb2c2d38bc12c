/*
 * Turns bytes into hex text, high half of each byte first, using a lowercase or uppercase digit
 * table.
 */
package com.android.base.security.codec

object Hex {
    private val LOWER = "0123456789abcdef".toCharArray()
    private val UPPER = "0123456789ABCDEF".toCharArray()

    /** Two hex digits per byte, lower or upper case. */
    @JvmStatic
    fun encodeHex(data: ByteArray, toLowerCase: Boolean): CharArray {
        val digits = if (toLowerCase) LOWER else UPPER
        val out = CharArray(data.size * 2)
        for (i in data.indices) {
            // Masking with 0xFF maps a negative byte into 0-255, so -1 becomes 255 and gives "ff"
            // instead of a negative index.
            val v = data[i].toInt() and 0xFF
            out[2 * i] = digits[v ushr 4]
            out[2 * i + 1] = digits[v and 0x0F]
        }
        return out
    }
}
