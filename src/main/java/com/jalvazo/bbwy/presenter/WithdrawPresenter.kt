/*
 * Fetches the withdrawal card number and posts it into the view's shared WithdrawModel, where
 * observeCardNum's observers receive it while the view is at least started.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.WithdrawModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class WithdrawPresenter(private val view: IView) {
    private val viewModelLazy = lazy {
        ViewModelProvider(view).get(WithdrawModel::class.java)
    }
    private val viewModel by viewModelLazy

    fun observeCardNum(observerView: Observer<in Any>) {
        viewModel.withdrawCardNum.observe(view, observerView)
    }

    /**
     * Each call starts a fresh request bound to the view's lifecycle; observers registered before
     * or after the post still get the latest value.
     */
    fun loadCardNum() {
        AdCampApiClientDataManager.getWithdrawCardNum()
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                viewModel.withdrawCardNum.postValue(it)
            }
    }
}
