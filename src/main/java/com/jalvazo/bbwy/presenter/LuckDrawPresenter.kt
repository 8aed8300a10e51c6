package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.LuckDrawModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

/**
 * Fetches the lucky-wheel prize info and republishes it through LuckDrawModel.luckDrawPrizeInfo.
 * The view registers with observePrizeInfo and starts the request with loadPrizeInfo, in either
 * order, because LiveData replays the latest value to a new observer.
 */
class LuckDrawPresenter constructor(private val ownerView: IView) {

    /**
     * Created on first use from ownerView's ViewModelStore, so the model outlives a single
     * request.
     */
    private val luckDrawModelLazy = lazy {
        ViewModelProvider(ownerView).get(LuckDrawModel::class.java)
    }

    private val luckDrawModel
        get() = luckDrawModelLazy.value

    fun observePrizeInfo(observerView: Observer<in Any>) {
        luckDrawModel.luckDrawPrizeInfo.observe(ownerView, observerView)
    }

    fun loadPrizeInfo() {
        AdCampApiClientDataManager.getLuckyWheel3PrizeInfo()
                .observeIO()
                .bindToLifecycle(ownerView)
                .doOnCallbackIgnoreError {
                    // postValue is used, so the update is delivered on the main thread even if
                    // this callback runs elsewhere.
                    luckDrawModel.luckDrawPrizeInfo.postValue(it)
                }

    }
}
