/*
 * Keeps an ArrayList of Item objects behind a RecyclerView and lets each Item pick its own layout,
 * visibility and binding. Every mutator copies the list with getData(), changes it, then hands the
 * before and after copies to the DataChangeListeners through notifyDataChanged; the mutators do
 * not call the RecyclerView notify methods themselves. View types are layout resource ids, which
 * onCreateViewHolder inflates directly, with -1 standing for a hidden row.
 */
package com.miroto.utillibrary.recyclerview.complex.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.miroto.utillibrary.R
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.miroto.utillibrary.recyclerview.complex.item.ItemRepository
import com.miroto.utillibrary.recyclerview.complex.item.TaskRegistry
import java.util.Collections

abstract class BaseCommonAdapter<T : CommonViewHolder>
    : RecyclerView.Adapter<T>() {

    companion object {
        /**
         * Runs once, when BaseCommonAdapter is first initialised, before any adapter instance
         * exists.
         */
        init {
            TaskRegistry.runTask(ItemRepository.tag)
        }
    }


    private var items = ArrayList<Item>()
    /**
     * Rows count as the same when their view type and item id match, and as unchanged when their
     * data compare equal; each diff result goes to the matching notifyItem call.
     */
    private val differ: AsyncListDiffer<Item> by lazy {
        AsyncListDiffer<Item>(
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {
                    notifyItemRangeInserted(position, count)
                }

                override fun onRemoved(position: Int, count: Int) {
                    notifyItemRangeRemoved(position, count)
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    notifyItemMoved(fromPosition, toPosition);
                }

                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    notifyItemRangeChanged(position, count, payload)
                }
            },
            AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<Item>() {
                override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {

                    return getViewType(oldItem) == getViewType(newItem)
                            && oldItem.getItemId(oldItem.data) == newItem.getItemId(newItem.data)
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                    return oldItem.data == newItem.data
                }

            }).build())

    }


    fun getData(): List<Item> {
        // Returns a copy, so the before lists held by callers stay fixed while items changes.
        return items.toList()
    }

    private val dataSourceChangeListeners: MutableList<DataChangeListener<T>> by lazy {
        Collections.synchronizedList(ArrayList<DataChangeListener<T>>())
    }

    @Volatile
    private var notifying = true

    // 视图类型按该条目在当前数据中的位置计算
    private fun getViewType(item: Item): Int {
        // indexOfData uses equals and returns the first match, or -1 for an Item no longer in the
        // list, and the layout id is computed from that position.
        return item.getLayoutId(indexOfData(item), item.data, getData())
    }


    fun appendData(data: List<Item>) {
        val before = getData()
        items.addAll(data)
        notifyDataChanged(before)
    }

    fun appendUnique(data: List<Item>) {
        val before = getData()
        // The check also sees items added earlier in this call: with ids [1,2] held and [2,3,3]
        // passed, only one 3 is appended.
        data.forEach {newData->
            val addNewData = items.firstOrNull { old-> old.getItemId(old.data) == newData.getItemId(newData.data)  } == null
            if (addNewData){
                items.add(newData)
            }
        }
        notifyDataChanged(before)
    }

    fun clearData() {
        val before = getData()
        items.clear()
        notifyDataChanged(before)
    }

    fun getItemAt(index: Int): Item? {
        // Indexes the list directly, so an out-of-range index throws rather than giving null.
        return items[index]
    }

    fun indexOfData(data: Item): Int {
        return items.indexOf(data)
    }


    fun isDataEmpty(): Boolean {
        return items.isEmpty()
    }

    private fun shouldDisplay(item: Item?): Boolean {
        if (item == null) {
            return false
        }
        if (item.data == null) {
            return false
        }
        // A null item or null data always hides the row; otherwise the Item decides, seeing the
        // whole list.
        return item.accept(item, items)
    }


    fun moveData(fromPosition: Int, toPosition: Int) {
        val before = getData()
        if (fromPosition < 0) {
            return
        }

        // An out-of-range fromPosition throws here, before the equality and toPosition checks.
        val temp = items[fromPosition]
        if (fromPosition == toPosition) {
            return
        }
        if (toPosition >= items.size) {
            return
        }
        // The copy is inserted first and the original removed after. When moving backwards, the
        // original has shifted one place right. For [A,B,C,D] moved 3→1: [A,D,B,C,D], then index 4
        // is removed, giving [A,D,B,C]. When moving forwards, the copy goes one place further, as
        // the removal shifts it left: 1→3 gives [A,B,C,D,B], then [A,C,D,B].
        items.add(if (fromPosition < toPosition) toPosition + 1 else toPosition, temp)

        if (fromPosition < toPosition) {
            items.removeAt(fromPosition)
        } else {
            items.removeAt(fromPosition + 1)
        }
        notifyDataChanged(before)
    }

    fun placeData(data: Item, toPosition: Int) {
        val before = getData()
        val dataPosition = items.indexOf(data)
        // An Item not yet present is inserted at toPosition; one already present is moved there by
        // moveData.
        if (dataPosition < 0) {
            items.add(toPosition, data)
        } else {
            moveData(dataPosition, toPosition)
        }
        notifyDataChanged(before)

    }

    private fun notifyDataChanged(before: List<Item>) {
        if (notifying) {
            notifying = false
            dataSourceChangeListeners.forEach { it.onDataChanged(this, before, getData()) }
            notifying = true
        }
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        // Full binds pass an empty payload list so both overloads share one code path.
        this.onBindViewHolder(holder, position, ArrayList<Any>())
    }

    private var onBindCallback:((CommonViewHolder,Int) -> Unit)? = null
    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        val curItem = this.getItemAt(position)
        val visible = shouldDisplay(curItem)
        // Hidden rows stay in the list as GONE views, keeping adapter positions aligned with
        // items.
        if (visible) {
            holder.itemView.visibility = View.VISIBLE
            // Exceptions from an Item's bind are printed and swallowed, so one failing Item leaves
            // its row as far as it got instead of crashing the list.
            runCatching {
                curItem?.bind(this, holder, curItem.data, position, items, payloads)
            }.exceptionOrNull()?.printStackTrace()

        } else {
            holder.itemView.visibility = View.GONE
        }
        onBindCallback?.invoke(holder,position)
    }

    abstract fun onCreateViewHolder(view: View, parent: ViewGroup): T

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        // viewType is the layout id from getItemViewType; -1 inflates R.layout.space for hidden
        // rows.
        val view = LayoutInflater.from(parent.context).inflate(if (viewType == -1) R.layout.space else viewType, parent, false)
        return onCreateViewHolder(view, parent)
    }

    fun setData(newItems: List<Item>?) {
        val before = getData()
        if (newItems == null) {
            // null clears the list just as an empty list would.
            items.clear()
        } else {
            items.clear()
            items.addAll(newItems)
        }

        notifyDataChanged(before)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val curItem = this.getItemAt(position) ?: return -1
        // Hidden rows all share type -1, so they reuse the space layout.
        if (shouldDisplay(curItem).not()) {
            return -1
        }
        return curItem.getLayoutId(position, curItem.data, items)
    }

    fun insert(data: List<Item>?, index: Int = 0) {
        val before = getData()
        // A null list returns without notifying listeners.
        if (data == null) {
            return
        }
        // index must lie between 0 and size, else addAll throws.
        items.addAll(index, data)
        notifyDataChanged(before)
    }

    fun insert(item: Item?, position: Int) {
        val before = getData()
        if (item == null) {
            return
        }
        items.add(position, item)
        notifyDataChanged(before)
    }

    fun insert(item: Item?) {
        val before = getData()
        if (item == null) {
            return
        }
        this.insert(item, 0)
        notifyDataChanged(before)
    }


    /**
     * Receives copies of the list from before and after each mutation, together with the adapter
     * that changed.
     */
    interface DataChangeListener<T : CommonViewHolder> {
        /**
         * 数据源发生改变
         * @param adapter caller
         * @param before 旧数据
         * @param after 新数据
         */
        fun onDataChanged(
            adapter: BaseCommonAdapter<T>,
            before: List<Item>,
            after: List<Item>
        )
    }


}
