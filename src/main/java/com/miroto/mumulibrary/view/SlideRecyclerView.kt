package com.miroto.mumulibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The recycler view of sliding (carousel) lists; layout and snapping come from the caller's layout
 * manager and scroll listener.
 */
open class SlideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
