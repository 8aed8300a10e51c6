/*
 * Adapter that appends one footer row after footCount item rows, showing either a loading panel or
 * a finished panel. Subclasses supply item holders and binding through createItemViewHolder and
 * bindItem, and this class sends each position to them or to the footer by comparing it with
 * footCount. setFootCount does not notify, so callers must signal the data change themselves.
 */
package com.jalvazo.bbwy.recyclerview.old

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R

abstract class FootAdapter : BaseAdapter() {
    private var footCount: Int = 0
    private var finished: Boolean = false
    private val footViewType: Int = -1

    /**
     * 重写父方法，让父类的创建的ViewHolder判别出类型
     */
    override fun getItemViewType(position: Int): Int {
        // With footCount 3, positions 0 to 2 use the parent's type and position 3 gets -1, the
        // footer type.
        return if (position < footCount) {
            super.getItemViewType(position)
        } else {
            footViewType
        }
    }

    /**
     * 重写父方法，让父类的创建的ViewHolder可以选择创建自己的 FootViewHodler
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is called first so the shared inflater is set before it is used below. Its returned
        // holder is discarded.
        super.onCreateViewHolder(parent, viewType)
        val viewHolder: RecyclerView.ViewHolder

        if (viewType != footViewType) {
            viewHolder = createItemViewHolder(parent, viewType)
        } else {
            val footView = inflater!!.inflate(R.layout.rv_item_foot, parent, false)
            if (finished) {
                footView.findViewById<LinearLayout>(R.id.foot_loading)
                    .visibility = View.GONE
                footView.findViewById<LinearLayout>(R.id.foot_finsh)
                    .visibility = View.VISIBLE
            } else {
                footView.findViewById<LinearLayout>(R.id.foot_loading)
                    .visibility = View.VISIBLE
                footView.findViewById<LinearLayout>(R.id.foot_finsh)
                    .visibility = View.GONE
            }
            viewHolder = FootViewHodler(footView)
        }


        return viewHolder
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * 设置FooterView的display
     * @param count FooterView的数量>0,展示；=0,不展示
     */
    fun setFootCount(count: Int) {
        this.footCount = count
    }

    /**
     * 设置FooterView的view:已完成声明
     */
    fun setFinished(finished: Boolean) {
        this.finished = finished
        // itemCount is either 0 or at least 2, so this only skips the no-rows case. With footCount
        // 3 it refreshes position 3.
        if (itemCount > 1)
            notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int {
        // No items means no footer either, so an empty list shows nothing.
        return if (footCount > 0) footCount + 1 else 0
    }

    /**
     *绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This replaces the listener set by super, so taps on the footer are not reported.
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            if (clickListener != null && position < itemCount - 1) {
                clickListener!!.onItemClick(holder.itemView, position)
            }
        })
      if (position < itemCount-1){
          bindItem(holder, position)
      }else{
          // Only the last position reaches here, and getItemViewType gave it the footer type, so
          // the cast holds.
          val fh = holder as FootViewHodler
          if (finished) {
              fh.itemView.findViewById<LinearLayout>(R.id.foot_loading)
                  .visibility = View.GONE
              fh.itemView.findViewById<LinearLayout>(R.id.foot_finsh)
                  .visibility = View.VISIBLE
          } else {
              fh.itemView.findViewById<LinearLayout>(R.id.foot_loading)
                  .visibility = View.VISIBLE
              fh.itemView.findViewById<LinearLayout>(R.id.foot_finsh)
                  .visibility = View.GONE
          }
      }
    }

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)
}
