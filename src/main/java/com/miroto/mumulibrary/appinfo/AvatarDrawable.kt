/*
 * Fills a circle with the bitmap through a BitmapShader. The bitmap's shorter side is scaled to
 * the circle's diameter, and the longer side is centred so it is cropped evenly on both ends.
 */
package com.miroto.mumulibrary.appinfo

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * A user's head picture drawn as a circle that fills the bounds; its intrinsic size is the
 * bitmap's shorter side.
 */
class AvatarDrawable(private val bitmap: Bitmap) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    private val side = min(bitmap.width, bitmap.height)

    override fun draw(canvas: Canvas) {
        val b = bounds
        val size = min(b.width(), b.height()).toFloat()
        // Skips drawing for an empty bitmap or empty bounds, which also keeps the division below
        // away from zero.
        if (side <= 0 || size <= 0f) return
        val scale = size / side
        paint.shader.setLocalMatrix(Matrix().apply {
            setScale(scale, scale)
            // Example: a 200x100 bitmap in 50x50 bounds at (0,0) gives side 100 and scale 0.5. The
            // x shift is -(200-100)/2*0.5 = -25, so the bitmap's middle 100x100 square lands under
            // the circle.
            postTranslate(b.left - (bitmap.width - side) / 2f * scale, b.top - (bitmap.height - side) / 2f * scale)
        })
        canvas.drawCircle(b.left + size / 2f, b.top + size / 2f, size / 2f, paint)
    }

    override fun getIntrinsicWidth(): Int = side

    override fun getIntrinsicHeight(): Int = side

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
