/*
 * Binds each WalkDataType to a single-check tag row and keeps one checked row, identified by its
 * adapter position. bind checks the row whose position equals currentPosition and unchecks every
 * other row. A click stores the clicked position, unless the item's typeId is -1, and then passes
 * that position to the listener. setSelectedPosition only stores the index and redraws nothing, so
 * the list must be rebound before the check marks change.
 */
package com.jalvazo.bbwy.picker

import android.content.Context
import android.view.View
import com.jalvazo.bbwy.R
import com.jalvazo.liketime.provider.LayoutItemProvider
import com.jalvazo.liketime.provider.RecyclerViewHolder
import com.jalvazo.liketime.view.TagView
import com.miroto.stepcounter.data.WalkDataType

class WalkTypeAdapter(context: Context, private var currentPosition: Int) :
    LayoutItemProvider<WalkDataType>(R.layout.item_record_type_single_check) {

    fun setSelectedPosition(selectedPosition: Int) {
        this.currentPosition = selectedPosition
    }

    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    private var listener: OnItemSelectListener? = null
    override fun bind(holder: RecyclerViewHolder, data: WalkDataType) {
        val tagView = holder.getView<View>(R.id.tv_name) as TagView
        // The bound item goes on the view's tag so the click handler can read it back without
        // looking it up by position.
        tagView.tag = data
        tagView.setText(data.typeName)
        tagView.setMainColor(data.typeColor)
        tagView.setNeedDrawCheckCircle(false)
        // holder.adapterPosition is read when the click happens, not when the row is bound, so it
        // follows rows that moved after binding.
        holder.getView<View>(R.id.tv_name).setOnClickListener { handleItemClick(holder, it) }
        if (holder.adapterPosition == currentPosition) {
            tagView.setChecked(true)
        } else {
            tagView.setChecked(false)
        }
    }

    private fun handleItemClick(holder: RecyclerViewHolder, it: View) {
        val dataType = it.tag as WalkDataType
        // An item with typeId -1 is still reported but never becomes the checked row. For example,
        // clicking it at position 3 leaves currentPosition unchanged, yet onItemSelected(3) still
        // fires.
        if (dataType.typeId != -1) {
            setSelectedPosition(holder.adapterPosition)
        }
        if (listener != null) {
            listener!!.onItemSelected(holder.adapterPosition)
        }
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }


}
