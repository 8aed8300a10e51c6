/*
 * Declares what a list screen offers its data source: the RecyclerView to fill, and callbacks for
 * refresh and load-more outcomes. The optional members default to no-ops.
 */
package com.miroto.utillibrary.recyclerview.complex

import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.base.IView
import com.miroto.utillibrary.recyclerview.complex.item.Item
import me.yokeyword.fragmentation.ISupportFragment

interface IListFragment : IView, ISupportFragment {

    /**
     * 是否再添加返回flag
     */
    fun shouldAddFlag(): Boolean {
        // Defaults to true; CommonListFragment returns false.
        return true
    }

    fun getRecycler(): RecyclerView

    /**
     * 下拉刷新成功
     */
    fun onRefreshSuccess(data: List<Item>)

    /**
     * 上拉加载成功
     */
    fun onLoadMoreSuccess(data: List<Item>, hasMore: Boolean, isAddUnique: Boolean = false)

    /**
     * 刷新失败
     */
    fun onRefreshFailure(msg: CharSequence? = null)

    /**
     * 加载更多无更多数据
     */
    fun setNoMoreData(noMoreData: Boolean) {}

    /**
     * 重新加载列表；ListFragment 在此之后让数据控制刷新
     */
    fun refreshData(animate: Boolean) {}
}
