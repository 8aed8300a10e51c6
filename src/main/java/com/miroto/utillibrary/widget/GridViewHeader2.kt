/*
 * Builds the same kind of header as GridViewHeader from R.layout.view_grid_view_header2, reusing
 * the GridViewHeader styleable attributes. Here the title is a BlodTextView and the navigation
 * text is underlined. It exposes only the loop-end listener and the navigation click, with no
 * method to set or stop the notices.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.miroto.mumulibrary.view.BlodTextView
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.mumulibrary.view.MarqueeView
import com.miroto.utillibrary.R

class GridViewHeader2 : LinearLayout {

    private lateinit var marqueeView: MarqueeView
    private lateinit var navigationLL: LinearLayout

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context!!.obtainStyledAttributes(attrs, R.styleable.GridViewHeader)
        val title = ta.getString(R.styleable.GridViewHeader_title)
        val navigationText = ta.getString(R.styleable.GridViewHeader_navigation_text)
        val view = View.inflate(context, R.layout.view_grid_view_header2, this)
        view.findViewById<BlodTextView>(R.id.tv_title).text = title
        marqueeView = view.findViewById(R.id.marquee_view)
        val tvNavigationText = view.findViewById<FontTextView>(R.id.tv_navigation_text)
        tvNavigationText.text = navigationText
        // Assigning flags replaces every existing paint flag with UNDERLINE_TEXT_FLAG alone, which
        // clears anti-aliasing, so the next line turns it back on.
        tvNavigationText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvNavigationText.paint.isAntiAlias = true
        navigationLL = view.findViewById(R.id.ll_navigation)
        ta.recycle()
    }

    fun setMarqueeOnEndOfALoopListener(onEndOfALoopListener: MarqueeView.OnLoopEndListener) {
        marqueeView.setOnEndOfALoopListener(onEndOfALoopListener)
    }

    fun setOnNavigationClick(clickListener: OnClickListener) {
        navigationLL.setOnClickListener(clickListener)
    }
}
