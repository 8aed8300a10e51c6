// Stand-in for CarouselLayoutManager's child click helper (com.mig35:carousellayoutmanager, not served by Maven
// Central): a click on a child of the list reports the list, the layout manager and the child.
package com.mig35.carousellayoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DefaultChildSelectionListener private constructor() {
    fun interface OnCenterItemClickListener {
        fun onCenterItemClicked(recyclerView: RecyclerView, carouselLayoutManager: CarouselLayoutManager, v: View)
    }

    companion object {
        @JvmStatic
        fun initCenterItemListener(
            listener: OnCenterItemClickListener,
            recyclerView: RecyclerView,
            carouselLayoutManager: CarouselLayoutManager
        ) {
            recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    view.setOnClickListener { listener.onCenterItemClicked(recyclerView, carouselLayoutManager, it) }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    view.setOnClickListener(null)
                }
            })
        }
    }
}
