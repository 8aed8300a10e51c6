/*
 * Builds a header row from R.layout.view_grid_view_header with a title, a scrolling notice area
 * and a clickable navigation area. The two-argument constructor reads the title and navigation
 * text from the GridViewHeader XML attributes. The public methods forward to the inflated
 * MarqueeView and navigation LinearLayout.
 */
package com.miroto.utillibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.mumulibrary.view.MarqueeView
import com.miroto.utillibrary.R

class GridViewHeader : LinearLayout {

    private lateinit var marqueeView: MarqueeView
    private lateinit var navigationLL: LinearLayout

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context!!.obtainStyledAttributes(attrs, R.styleable.GridViewHeader)
        val title = ta.getString(R.styleable.GridViewHeader_title)
        val navigationText = ta.getString(R.styleable.GridViewHeader_navigation_text)
        // With this as root, the layout's views are attached to this LinearLayout, and the root is
        // returned, so findViewById searches the new children.
        val view = View.inflate(context, R.layout.view_grid_view_header, this)
        view.findViewById<FontTextView>(R.id.tv_title).text = title
        marqueeView = view.findViewById(R.id.marquee_view)
        view.findViewById<FontTextView>(R.id.tv_navigation_text).text = navigationText
        navigationLL = view.findViewById(R.id.ll_navigation)
        // Recycled only after both strings are read; an attribute missing from XML yields null
        // text.
        ta.recycle()
    }

    fun setMarqueeInfo(info: List<String>) {
        marqueeView.showNotices(info)
    }

    fun stopMarquee() {
        marqueeView.stopFlipping()
    }

    fun setMarqueeOnEndOfALoopListener(onEndOfALoopListener: MarqueeView.OnLoopEndListener) {
        marqueeView.setOnEndOfALoopListener(onEndOfALoopListener)
    }

    fun setOnNavigationClick(clickListener: OnClickListener) {
        navigationLL.setOnClickListener(clickListener)
    }
}
