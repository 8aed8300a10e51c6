/*
 * Builds Items from plain data plus separately supplied layout, binding, filter and id strategies.
 * Each method delegates to its strategy and, when that strategy is null, falls back to the Item
 * default. The factories wrap one datum, a list with indices as positions, or a list sharing one
 * Item as every strategy.
 */
package com.miroto.utillibrary.recyclerview.complex.item

import androidx.recyclerview.widget.RecyclerView
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder
import java.text.ParseException

/**
 * 简单实现，可通过传递方法便捷地创建 Item
 */
class SimpleItem private constructor(
    override val data: Any,
    private val layout: LayoutProvider,
    private val binder: ItemBinder?,
    private val filter: ItemFilter?,
    private val idProvider: IdProvider?,
    position: Int
) : Item {

    override fun accept(
        item: Item,
        source: List<Item>
    ): Boolean {
        // With no filter, the item always accepts binding.
        return filter?.accept(item, source) ?: true
    }

    override fun getLayoutId(
        position: Int,
        data: Any?,
        source: List<Item>
    ): Int {
        return layout.getLayoutId(position, data, source)
    }

    override fun getItemId(data: Any?): Long {
        // Falls back in order: idProvider, then the data's hashCode, then 0; for example, with no
        // idProvider, Int data 42 gives id 42 and null data gives 0.
        return idProvider?.getItemId(data) ?: data?.hashCode()?.toLong() ?: 0
    }

    @Throws(ParseException::class)
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        position: Int,
        source: List<Item>,
        payloads: List<Any>
    ) {
        // With no binder, binding does nothing.
        binder?.bind(adapter, holder, data, position, source, payloads)
    }

    companion object {

        @JvmStatic
        fun <T : Any> create(
            data: T,
            layout: LayoutProvider,
            binder: ItemBinder? = null,
            filter: ItemFilter? = null,
            idProvider: IdProvider? = null,
            position: Int
        ): Item {
            return SimpleItem(
                data,
                layout,
                binder,
                filter,
                idProvider,
                position
            )
        }

        @JvmStatic
        fun <T : Any> createList(
            // 数据
            data: List<T>,
            layout: LayoutProvider,
            binder: ItemBinder? = null,
            filter: ItemFilter? = null,
            idProvider: IdProvider? = null,
        ): List<Item> {
            // Presized to the data count; the result keeps input order, and element i is created
            // with position i.
            val list = ArrayList<Item>(data.size)
            data.forEachIndexed { index, t ->
                list.add(
                    create(
                        t,
                        layout,
                        binder,
                        filter,
                        idProvider,
                        index
                    )
                )
            }
            return list
        }

        @JvmStatic
        fun <T : Any> createAll(data: List<T>, item: Item): List<Item> {
            // The given item supplies layout, binding, filtering and ids for every wrapped
            // element, while each SimpleItem's data is its own element.
            return createList(data, item, item, item, item)
        }

    }

}
