/*
 * Base RecyclerView adapter that appends one footer row after the subclass's data, showing either
 * a loading panel or a completed panel. Subclasses supply the data count, item holders and item
 * binding, while this class handles the item count, view types and footer creation and binding.
 * footCompleted chooses which of the two footer panels is visible, and an empty data set shows no
 * footer at all.
 */
package com.miroto.utillibrary.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.miroto.utillibrary.R
import com.miroto.utillibrary.recyclerview.listener.RecyclerItemListener
import com.miroto.utillibrary.recyclerview.listener.RecyclerItemCallback

abstract class SimpleBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


  /**
   * 是否已全部加载完成
   */
  var footCompleted: Boolean = false

  /**
   * 底部加载视图的viewType
   */
  private val footViewType: Int = -1

  // 数据的数量>0时多出一个底部视图，=0时返回0
  final override fun getItemCount(): Int {
    // With 10 data items this returns 11, and the footer sits at position 10.
    return if (getDataCount() > 0) {
      getDataCount() + 1
    } else {
      0
    }
  }

  // 数据项使用默认类型，之后的位置为底部加载视图
  override fun getItemViewType(position: Int): Int {
    // The footer type -1 differs from the default type 0 that super returns, which keeps the two
    // apart in onCreateViewHolder.
    return if (position < getDataCount()) {
      super.getItemViewType(position)
    } else {
      footViewType
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // When data exists, itemCount - 1 equals getDataCount(), so only the last position reaches the
    // footer branch.
    if (position < itemCount - 1) {
      bindItem(holder, position)
    } else {
      // The cast holds because the last position has footViewType, which onCreateViewHolder always
      // turns into a FootViewHolder.
      val footViewHolder = holder as FootViewHolder
      // Changing footCompleted takes effect only once the footer row is rebound, since it is read
      // here and at creation.
      if (footCompleted) {
        footViewHolder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
        footViewHolder.itemView.findViewById<LinearLayout>(R.id.foot_completed).visibility =
          View.VISIBLE
      } else {
        footViewHolder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
          View.VISIBLE
        footViewHolder.itemView.findViewById<LinearLayout>(R.id.foot_completed).visibility =
          View.GONE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType != footViewType) {
      return createItemViewHolder(parent, viewType)
    }

    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
    // 根据加载状态切换底部的加载中和加载完成视图
    if (footCompleted) {
      // Sets the initial panel state at creation; onBindViewHolder applies it again for every
      // bind, including recycled holders.
      view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
      view.findViewById<LinearLayout>(R.id.foot_completed).visibility = View.VISIBLE
    } else {
      view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
      view.findViewById<LinearLayout>(R.id.foot_completed).visibility = View.GONE
    }
    return FootViewHolder(view)
  }

  /**
   * 获取数据数量
   */
  abstract fun getDataCount(): Int

  /**
   * 点击监听的空实现
   */
  fun setOnItemChildClickListener(listener: RecyclerItemListener?) {}

  fun setMOnItemChildClickListener(listener: RecyclerItemListener?) {}

  fun setOnItemClickListener(callback: RecyclerItemCallback?) {}

  fun setMOnItemClickListener(callback: RecyclerItemCallback?) {}


  /**
   * 绑定该item
   */
  abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

  /**
   * 创建item的holder
   */
  abstract fun createItemViewHolder(
    parent: ViewGroup, viewType: Int,
  ): RecyclerView.ViewHolder

  /**
   * 底部加载
   */
  class FootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
