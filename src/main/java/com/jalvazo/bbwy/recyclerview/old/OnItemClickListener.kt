/*
 * Callback receiving a tapped row's view and its bound position.
 */
package com.jalvazo.bbwy.recyclerview.old

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
