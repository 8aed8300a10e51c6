package com.miroto.utillibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text carries a light band that sweeps across it while the view is shown, as
 * on a reward amount.
 */
class ShineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val shineMatrix = Matrix()
    private var shader: LinearGradient? = null
    private var offset = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0) {
            val base = currentTextColor
            shader = LinearGradient(0f, 0f, w / 2f, 0f, intArrayOf(base, 0xFFFFFFFF.toInt(), base), null, Shader.TileMode.CLAMP)
            paint.shader = shader
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val s = shader ?: return
        offset = if (offset > width * 1.5f) -width / 2f else offset + width / 15f
        shineMatrix.setTranslate(offset, 0f)
        s.setLocalMatrix(shineMatrix)
        if (isShown) postInvalidateDelayed(50)
    }
}
