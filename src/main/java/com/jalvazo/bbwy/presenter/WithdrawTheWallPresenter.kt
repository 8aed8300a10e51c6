/*
 * Loads time-activity info and prize data and posts both into the view's shared
 * WithdrawTheWallViewModel. Info goes through doOnCallbackIgnoreError, while the prize request
 * subscribes with its own success and error handlers, so its failures are logged and shown as a
 * toast. observeActivity ties one observer to both values.
 */
package com.jalvazo.bbwy.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.WithdrawTheWallViewModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.showToast
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityPrizeRsp

class WithdrawTheWallPresenter(private val view: IView) {
    private val viewModelLazy = lazy {
        ViewModelProvider(view).get(WithdrawTheWallViewModel::class.java)
    }
    private val viewModel by viewModelLazy

    fun loadTimeActivityInfo() {
        AdCampApiClientDataManager.getTimeActivityInfo()
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                viewModel.infoRsp.postValue(it)
            }
    }

    private fun onPrizeReceived(rsp: UserTimeActivityPrizeRsp) {
        viewModel.prizeRsp.postValue(rsp)
    }

    private fun onPrizeError(e: Throwable) {
        e.logError()
        showToast(e.message)
    }

    /**
     * Silences the lint warning about the unused Disposable returned by subscribe; bindToLifecycle
     * ends the stream along with the view.
     */
    @SuppressLint("CheckResult")
    fun loadTimeActivityPrize() {
        AdCampApiClientDataManager.getTimeActivityPrize()
            .observeIO()
            .bindToLifecycle(view)
            .iOToMain()
            .subscribe({
                onPrizeReceived(it)
            }, {
                onPrizeError(it)
            })
    }

    /**
     * The same observer gets both info and prize responses, so it has to tell them apart by their
     * type.
     */
    fun observeActivity(observerView: Observer<in Any>) {
        viewModel.infoRsp.observe(view, observerView)
        viewModel.prizeRsp.observe(view, observerView)
    }
}
