/*
 * Draws one dot per page straight from the attached ViewPager. setViewPager stores the pager and
 * adds a listener that redraws on each page selection. onDraw reads the adapter's count and
 * current item at draw time.
 */
package com.miroto.utillibrary.browser.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of a ViewPager, the current page's dot filled.
 */
class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Radius 3 dp and gap 8 dp, converted to pixels with the screen density.
     */
    private val radius = 3f * resources.displayMetrics.density
    private val gap = 8f * resources.displayMetrics.density
    private var viewPager: ViewPager? = null

    fun setViewPager(pager: ViewPager?) {
        viewPager = pager
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        // Without a pager, an adapter or any pages the view stays blank.
        if (count == 0) return
        // Example: three dots at density 2 span 3·12 + 2·16 = 68 px; the first centre is at (width
        // − 68)/2 plus one radius.
        val rowWidth = count * radius * 2 + (count - 1) * gap
        var x = (width - rowWidth) / 2f + radius
        for (i in 0 until count) {
            paint.color = if (i == pager.currentItem) Color.WHITE else Color.argb(0x88, 0xFF, 0xFF, 0xFF)
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += radius * 2 + gap
        }
    }
}
