/*
 * Plain holder wrapping the inflated footer layout, whose panels FootAdapter toggles through
 * itemView.
 */
package com.jalvazo.bbwy.recyclerview.old

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R

class FootViewHodler// 初始化View
(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        val foot_tv: TextView = itemView.findViewById(R.id.foot_tv)
    }

}
