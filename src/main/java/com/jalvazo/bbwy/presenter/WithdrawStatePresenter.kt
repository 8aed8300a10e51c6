/*
 * Loads withdrawal details for one record id and posts the response into the view's shared
 * WithdrawStateViewModel, from which observeDetails delivers it to lifecycle-bound observers.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.WithdrawStateViewModel
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class WithdrawStatePresenter(private val view: IView) {
    private val viewModelLazy = lazy {
        ViewModelProvider(view).get(WithdrawStateViewModel::class.java)
    }
    private val viewModel by viewModelLazy

    /**
     * The id goes to the data manager unchanged; calls for different ids all write the same rsp
     * value, so observers end up with whichever response arrives last.
     */
    fun loadWithdrawDetails(id: Long) {
        AdCampApiClientDataManager.getUserWithdrawDetails(id)
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                viewModel.rsp.postValue(it)
            }
    }

    fun observeDetails(observerView: Observer<in Any>) {
        viewModel.rsp.observe(view, observerView)
    }
}
