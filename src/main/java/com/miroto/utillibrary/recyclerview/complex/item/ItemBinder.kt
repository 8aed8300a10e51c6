package com.miroto.utillibrary.recyclerview.complex.item

import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder
import java.text.ParseException

/**
 * Item 绑定
 */
interface ItemBinder {

    /**
     * 绑定数据
     */
    @Throws(ParseException::class)
    fun bind(
        adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        position: Int,
        source: List<Item>,
        payloads: List<Any>
    )

}
