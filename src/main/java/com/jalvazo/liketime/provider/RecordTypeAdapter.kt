/*
 * Binds each RecordType into a single-check item, showing its name and colour in a TagView that is
 * checked only when the holder's adapter position equals currentPosition. A click moves
 * currentPosition to that item unless the type's id is -1, then reports the position to
 * onItemSelectListener. The click handler triggers no rebind itself, so the check mark moves only
 * when items are bound again.
 */
package com.jalvazo.liketime.provider

import android.content.Context
import android.view.View
import com.jalvazo.liketime.R
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.view.TagView

class RecordTypeAdapter constructor(context: Context, var currentPosition: Int) : LayoutItemProvider<RecordType>(R.layout.item_record_type_single_check) {

    /**
     * 点击事件回调
     */
    var onItemSelectListener: OnItemSelectListener? = null

    interface OnItemSelectListener {
        fun onItemSelected(adapterPosition: Int)
    }

    override fun bind(holder: RecyclerViewHolder, recordType: RecordType) {
        val tagView = (holder.getView(R.id.tv_name) as TagView).also {
            // The view's tag carries the RecordType so the click handler can read its typeId from
            // the clicked view alone.
            it.tag = recordType
            it.setText(recordType.typeName)
            it.setMainColor(recordType.typeColor)
            it.setNeedDrawCheckCircle(false)
            holder.getView<View>(R.id.tv_name).setOnClickListener { v -> onItemClicked(holder, v) }
        }
        if (holder.adapterPosition == currentPosition) {
            tagView.setChecked(true)
        } else {
            tagView.setChecked(false)
        }
    }

    private fun onItemClicked(holder: RecyclerViewHolder, container: View) {
        // An item with typeId -1 is still reported to the listener but never becomes the checked
        // position.
        if ((container.tag as RecordType).typeId != -1L) {
            currentPosition = holder.adapterPosition
        }
        onItemSelectListener?.onItemSelected(holder.adapterPosition)
    }
}
