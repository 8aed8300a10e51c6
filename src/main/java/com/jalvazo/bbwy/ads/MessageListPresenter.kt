/*
 * Loads system messages page by page for a list fragment and reports the results back to it as its
 * RefreshControl. Both refresh and loadMore go through loadMessages, which requests the next page
 * of 10 on IO, binds the request to the fragment's lifecycle and delivers the result on the main
 * thread. pageIndex holds the last page requested and is rolled back whenever a request fails.
 */
package com.jalvazo.bbwy.ads

import android.annotation.SuppressLint
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.item.MessageItem
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.utillibrary.recyclerview.complex.IListFragment
import com.miroto.utillibrary.recyclerview.complex.RefreshControl
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.miroto.utillibrary.recyclerview.complex.item.SimpleItem
import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp

class MessageListPresenter(val fragment: IListFragment) : RefreshControl {

    private var pageIndex = 0

    override fun isLoadingMore() = true

    override fun isRefreshing(): Boolean = false

    override fun loadMore() {
        loadMessages(true)
    }

    override fun refresh() {

        pageIndex = 0

        loadMessages(false)
    }

    @SuppressLint("CheckResult")
    fun loadMessages(isLoadMore: Boolean) {

        // pageIndex is pre-incremented: after refresh sets it to 0 the request is for page 1, and
        // the next loadMore asks for page 2.
        AdCampApiClientDataManager.getMessage(
            MessageClassification.SysMessage,
            ++pageIndex,
            10
        )
            .observeIO()
            .bindToLifecycle(fragment)
            .iOToMain()
            .subscribe({

                onMessagesLoaded(isLoadMore, it)

            }, {

                // Rolling back lets a retry ask for the same page; for example, a failed page 3
                // leaves pageIndex at 2.
                pageIndex--

                onMessagesError(it)
            })
    }

    private fun onMessagesLoaded(isLoadMore: Boolean, rsp: BasePageRsp<*>) {

        if (rsp.isSuccess && rsp.rows != null) {

            val items = convertItems(rsp.rows!!.toList())

            if (isLoadMore) {

                fragment.onLoadMoreSuccess(
                    items,
                    rsp.hasNext
                )

            } else {

                fragment.onRefreshSuccess(items)

                fragment.setNoMoreData(!rsp.hasNext)
            }

        } else {

            // An unsuccessful response or missing rows also rolls back and reports a refresh
            // failure, even during a load-more.
            pageIndex--

            fragment.onRefreshFailure()
        }
    }

    private fun onMessagesError(e: Throwable) {

        fragment.onRefreshFailure()

        e.log()
    }

    fun <T> convertItems(data: List<T>): List<Item> {

        // Null entries are dropped, and each remaining entry becomes an item rendered with
        // MessageItem.
        return SimpleItem.createAll(
            data.filterNotNull(),
            MessageItem()
        )
    }
}
