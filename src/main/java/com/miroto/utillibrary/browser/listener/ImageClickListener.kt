/*
 * Callback run when a banner image is tapped, receiving the host activity, the view, its position
 * and its URL.
 */
package com.miroto.utillibrary.browser.listener

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

interface ImageClickListener {
    fun onImageClick(activity: FragmentActivity, view: ImageView, position: Int, url: String)
}
