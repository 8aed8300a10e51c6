/*
 * Pauses Glide image requests for the list's context while the user drags or the list settles, and
 * resumes them once scrolling goes idle.
 */
package com.miroto.utillibrary.recyclerview.complex

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

internal class GlideScrollListener  : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        when (newState) {
            // runCatching swallows whatever Glide.with throws, so a scroll event never crashes the
            // list.
            RecyclerView.SCROLL_STATE_DRAGGING -> runCatching { Glide.with(recyclerView.context).pauseRequests() }
            RecyclerView.SCROLL_STATE_SETTLING -> runCatching { Glide.with(recyclerView.context).pauseRequests() }
            RecyclerView.SCROLL_STATE_IDLE -> runCatching { Glide.with(recyclerView.context).resumeRequests() }
        }
    }
}
