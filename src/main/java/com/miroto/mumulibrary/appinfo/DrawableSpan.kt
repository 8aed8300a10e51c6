/*
 * getSize widens the line's font metrics so that a drawable taller than the text fits, and draw
 * translates the canvas to centre it vertically.
 */
package com.miroto.mumulibrary.appinfo

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Puts a drawable in place of the spanned text, at the drawable's bounds size and centred on the
 * text line.
 */
class DrawableSpan(private val drawable: Drawable) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val textHeight = pfm.descent - pfm.ascent
            // Example: a bounds height of 60 with a text height of 40 gives an extra 10 above and
            // below. A shorter drawable gives 0 and leaves the paint's metrics unchanged.
            val extra = (drawable.bounds.height() - textHeight).coerceAtLeast(0) / 2
            fm.ascent = pfm.ascent - extra
            fm.top = fm.ascent
            fm.descent = pfm.descent + extra
            fm.bottom = fm.descent
        }
        // The width is bounds.right, so the drawable's bounds must be set before layout.
        return drawable.bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
