/*
 * Encodes text as a QR code with ZXing and copies the resulting bit matrix into a black-on-white
 * ARGB bitmap.
 */
package com.miroto.mumulibrary.appinfo

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 生成二维码图片（黑码白底）。
 */
object QrCodeUtils {
    private const val SIZE = 400

    fun createQrCode(content: String): Bitmap {
        // UTF-8 lets non-ASCII text encode, and margin 1 keeps a one-module quiet zone instead of
        // ZXing's default.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints)
        val pixels = IntArray(matrix.width * matrix.height) {
            // Pixels are row-major: in a 400-wide matrix, index 5 is x=5, y=0 and index 400 is
            // x=0, y=1.
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
