package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.MineModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName

/**
 * Loads unread quick messages and the important-message ad into two LiveData fields of MineModel.
 * observeMessages attaches one observer to both fields, so that observer receives both kinds of
 * payload and has to tell them apart by the value's type. Each load method can be called on its
 * own and only replaces its own field.
 */
class MineMessagePresenter constructor(private val ownerView: IView) {
    private val mineModelLazy = lazy {
        ViewModelProvider(ownerView).get(MineModel::class.java)
    }

    private val mineModel
        get() = mineModelLazy.value


    fun observeMessages(observerView: Observer<in Any>) {
        mineModel.quickMsg.observe(ownerView, observerView)
        mineModel.importantMsg.observe(ownerView, observerView)
    }


    fun loadQuickMessages() {
        AdCampApiClientDataManager.quickGetUnReadMessage()
                .observeIO()
                .bindToLifecycle(ownerView)
                .doOnCallbackIgnoreError {
                    mineModel.quickMsg.postValue(it)
                }
    }

    fun loadImportantMessage() {
        AdCampApiClientDataManager.getH5Ad(AdveringSpaceName.ImportantMessage)
                .observeIO()
                .bindToLifecycle(ownerView)
                .doOnCallbackIgnoreError {
                    // Unsuccessful responses and ones without busParam are dropped, so
                    // importantMsg keeps its previous value.
                    if (!it.isSuccess || it.busParam == null) return@doOnCallbackIgnoreError
                    mineModel.importantMsg.postValue(it.busParam?:return@doOnCallbackIgnoreError)
                }
    }

}
