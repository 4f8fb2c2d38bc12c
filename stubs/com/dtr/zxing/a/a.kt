// Stand-in for the QR helper the app names by its short path: a(content, width, height) draws the
// content's QR code (black on white) through zxing core; null for empty content or when it can't be encoded.
package com.dtr.zxing.a

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object a {
    @JvmStatic
    fun a(content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(width * height) { matrix.get(it % width, it / width).let { on -> if (on) Color.BLACK else Color.WHITE } }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
