/*
 * Same arguments as the tap callback, but run on a long press.
 */
package com.miroto.utillibrary.browser.listener

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

interface ImageLongClickListener {
    fun onImageLongClick(activity: FragmentActivity, view: ImageView, position: Int, url: String)
}
