package com.miroto.utillibrary.recyclerview.complex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Clears the Glide requests of a row's images when the list recycles the row, so a late image
 * cannot land in a reused row (older Android versions do not cancel them on their own).
 */
object GlideRecyclerInterceptor {

    @JvmStatic
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addRecyclerListener { holder -> clear(holder.itemView) }
    }

    private fun clear(view: View) {
        when (view) {
            is ImageView -> Glide.with(view).clear(view)
            is ViewGroup -> for (i in 0 until view.childCount) clear(view.getChildAt(i))
        }
    }
}
