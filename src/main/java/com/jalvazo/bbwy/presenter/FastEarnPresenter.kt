/*
 * Fetches battlefield reports, completed-task notices and wall ranking data through
 * AdCampApiClientDataManager, with each request bound to the view's lifecycle through
 * bindToLifecycle. Report, rank and rank-detail results go straight to the caller's callback.
 * Notices are instead posted into a FastEarnViewModel, and observeNotice delivers them to
 * observers registered against the same view.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.FastEarnViewModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.models.BattlefieldReport
import com.melnerex.apiclient.apis.adcamp.models.GetTheWallRankRsp
import com.melnerex.apiclient.apis.adcamp.models.TheWallRankItemDetail

class FastEarnPresenter(private val view: IView) {
    /**
     * Built on first access from the view's ViewModelStore, so every presenter created for the
     * same view gets the same FastEarnViewModel instance and shares its notice data.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(view).get(FastEarnViewModel::class.java)
    }
    private val viewModel by viewModelLazy

    fun loadBattlefieldReport(callback: (List<BattlefieldReport>) -> Unit) {
        AdCampApiClientDataManager.getBattlefieldReport()
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                callback(it)
            }
    }

    fun loadCompletedNotices() {
        AdCampApiClientDataManager.getCompletedTaskNotice()
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                viewModel.notice.postValue(it)
            }
    }

    fun loadTheWallRank(callback: (GetTheWallRankRsp) -> Unit) {
        AdCampApiClientDataManager.getTheWallRank()
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                callback(it)
            }
    }

    fun loadTheWallRankItemDetail(id: Long, callback: (List<TheWallRankItemDetail>) -> Unit) {
        AdCampApiClientDataManager.getTheWallRankItemDetail(id)
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                callback(it)
            }
    }

    /**
     * The observer only receives values while the view is at least started, and it is removed when
     * the view is destroyed.
     */
    fun observeNotice(observerView: Observer<in Any>) {
        viewModel.notice.observe(view, observerView)
    }
}
