/*
 * Defines the loading contract a list screen drives: it binds a RecyclerView, a SmartRefreshLayout
 * and its classic header and footer, triggers refresh and loadMore, and reports paging state. Only
 * refresh, loadMore and isRefreshing must be implemented; every other member defaults to a no-op,
 * 0, null or false.
 */
package com.miroto.utillibrary.recyclerview.complex

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

interface RefreshControl {

    fun getId(): Any? = null
    fun bindRecycler(recycler: RecyclerView) {}
    fun refresh()
    fun bindRefreshLayout(refresh: SmartRefreshLayout) {}
    fun loadMore()
    fun finishLoading() {}
    fun stopRefreshing() {}
    fun getTotalCount(): Int = 0
    fun bindHeader(header: ClassicsHeader) {}
    fun bindFooter(footer: ClassicsFooter) {}
    fun getDataBasePageIndex(): Int = 0
    fun getPageIndex(): Int = 0
    fun getAgreementPageIndex(): Int = 0
    fun getPageSize(): Int = 0
    fun setPageIndex(i: Int) {}
    fun setPageSize(i: Int) {}
    fun setLoadMoreEnabled(enabled: Boolean) {}
    fun setRefreshEnabled(enabled: Boolean) {}
    fun attachContext(context: Context?) {}
    fun isRefreshing(): Boolean
    fun isLoadingMore(): Boolean = false
    // Layouts for the list's loading, header and footer stubs; 0 keeps the stub's own
    val loadingLayout: Int get() = 0
    val headerLayout: Int get() = 0
    val footerLayout: Int get() = 0
    fun initialize() {}
    fun release() {}
    /**
     * The default getter always reads 0 and the setter discards writes, so an implementer must
     * override both to keep a count.
     */
    var refreshCount: Int
        get() = 0
        set(value) {}

}
