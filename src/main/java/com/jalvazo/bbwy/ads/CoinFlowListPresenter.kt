/*
 * Feeds a paged list fragment with flow records: refresh resets the page counter and loadMore
 * continues it, both going through loadPage, which picks an endpoint by id, binds the request to
 * the fragment's lifecycle, and hands converted rows or a failure back to the fragment. The page
 * counter is the only mutable state and is advanced before each request is made.
 */
package com.jalvazo.bbwy.ads

import android.annotation.SuppressLint
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.item.FlowAmountItem
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.utillibrary.recyclerview.complex.IListFragment
import com.miroto.utillibrary.recyclerview.complex.RefreshControl
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.miroto.utillibrary.recyclerview.complex.item.SimpleItem
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import io.reactivex.Observable
import io.reactivex.ObservableSource

class CoinFlowListPresenter(private val id: String?, val fragment: IListFragment) : RefreshControl {
  private var pageIndex: Int = 0

  private val pageSize: Int = 20

  // "1" loads the flow amount list, any other id the gold coin flow list
  private fun createFlowObservable(type: String?): ObservableSource<out BasePageRsp<*>> {
    // Pre-increments pageIndex, so after refresh the first request asks for page 1 and each
    // loadMore asks for the next one.
    return when (type) {
      "1" -> AdCampApiClientDataManager.getUserFlowAmountListObservable(++pageIndex, pageSize)
      else -> AdCampApiClientDataManager.getUserGoldCoinFlowAmountListObservable(++pageIndex, pageSize)
    }
  }

  private fun onPageLoaded(isLoadMore: Boolean, rsp: BasePageRsp<*>) {
    if (rsp.isSuccess && rsp.rows != null) {
      val items = convertToItems(rsp.rows!!.toList())
      if (isLoadMore) {
        fragment.onLoadMoreSuccess(items, rsp.hasNext)
      } else {
        fragment.onRefreshSuccess(items)
        // Marks the list exhausted when the first page already reports no next page.
        fragment.setNoMoreData(!rsp.hasNext)
      }
    } else {
      fragment.onRefreshFailure()
    }
  }

  private fun onPageError(e: Throwable) {
    // Rolls back the increment made for the failed request so the same page is asked for again;
    // the guard keeps it from going below zero.
    if (pageIndex > 0) pageIndex--
    fragment.onRefreshFailure()
    Log.e(e)
  }

  override fun refresh() {
    pageIndex = 0
    loadPage(false)
  }

  override fun loadMore() {
    loadPage(true)
  }

  @SuppressLint("CheckResult")
  fun loadPage(isLoadMore: Boolean) {
    val observable =
      Observable.just(id)
        .flatMap { createFlowObservable(it) }
    observable
      .observeIO()
      .bindToLifecycle(fragment)
      .iOToMain()
      .subscribe(
        { onPageLoaded(isLoadMore, it) },
        { e -> onPageError(e) }
      )
  }

  fun <T> convertToItems(data: List<T>): List<Item> {
    return SimpleItem.createAll(data.filterNotNull(), FlowAmountItem())
  }

  override fun isRefreshing(): Boolean = false

  fun enableLoadMore(): Boolean = true
}
