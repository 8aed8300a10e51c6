/*
 * Drives a paged list of withdraw records for an IListFragment: refresh starts again from page
 * one, load-more asks for the next page, and each response is turned into WithdrawItem rows and
 * passed back to the fragment. Requests run in the background, deliver their results on the main
 * thread, and are bound to the fragment's lifecycle. pageIndex is the only shared state; it is
 * advanced before each request and rolled back when the request errors.
 */
package com.jalvazo.bbwy.ads

import android.annotation.SuppressLint
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.item.WithdrawItem
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.utillibrary.recyclerview.complex.IListFragment
import com.miroto.utillibrary.recyclerview.complex.RefreshControl
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.miroto.utillibrary.recyclerview.complex.item.SimpleItem
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp

class ListRefreshPresenter(val fragment: IListFragment) :
  RefreshControl {

  override fun isLoadingMore(): Boolean {
    return true
  }

  override fun loadMore() {
    loadPage(true)
  }

  override fun isRefreshing(): Boolean = false

  override fun refresh() {
    // Reset first, because loadPage pre-increments, so the refresh asks for page 1.
    pageIndex = 0
    loadPage(false)
  }

  @SuppressLint("CheckResult")
  fun loadPage(isLoadMore: Boolean) {
    // Captured so that a failure rolls pageIndex back only if no later request has moved it. For
    // example, if page 3 errors, pageIndex goes from 3 to 2, and the next loadMore asks for page 3
    // again.
    val requestedPage = ++pageIndex
    val call = AdCampApiClientDataManager.getWithdrawList(requestedPage, pageSize)
    val observable = call.observeIO()
    observable
      .bindToLifecycle(fragment)
      .iOToMain()
      .subscribe({ response ->
        handleResult(isLoadMore, response)
      }, { throwable ->
        if (pageIndex == requestedPage) pageIndex = requestedPage - 1
        handleError(throwable)
      })
  }

  private fun handleError(throwable: Throwable) {
    fragment.onRefreshFailure()
    Log.error(throwable)
  }

  private fun handleResult(isLoadMore: Boolean, response: BasePageRsp<*>) {
    // An unsuccessful or row-less response reports failure but leaves pageIndex advanced, unlike
    // the error path.
    if (!response.isSuccess || response.rows == null) {
      fragment.onRefreshFailure()
      return
    }
    val list = convertToItems(response.rows!!.toList())
    if (isLoadMore) {
      fragment.onLoadMoreSuccess(list, response.hasNext)
    } else {
      fragment.onRefreshSuccess(list)
      fragment.setNoMoreData(!response.hasNext)
    }
  }

  fun <T> convertToItems(data: List<T>): List<Item> {
    return SimpleItem.createAll(data.filterNotNull(), WithdrawItem())
  }

  private val pageSize = 20
  private var pageIndex = 0
}
