/*
 * Loads the scratch-ticket record log one page at a time and publishes each response through the
 * view's ScratchTicketLogViewModel. pageIndex is the only state kept between calls. Each
 * loadScratchRecords requests the current page, so repeated calls walk forward through the log.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.ScratchTicketLogViewModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class ScratchRecordPresenter(private val view: IView) {
    /**
     * This is a 1-based page counter. Nothing in this class resets it, so starting the list over
     * needs a new presenter.
     */
    private var pageIndex = 1
    private val pageSize = 10
    private val viewModel by lazy {
        ViewModelProvider(view)
            .get(ScratchTicketLogViewModel::class.java)
    }

    fun loadScratchRecords() {
        // The page size is fixed at 10, so the third successful call asks for records 21 to 30.
        AdCampApiClientDataManager.scratchRecordLog(pageIndex, pageSize).observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                // The index advances only after a successful page, so a failed call reloads the
                // same page.
                if (it.isSuccess) pageIndex++
                viewModel.rsp.postValue(it)
            }

    }

    fun observeRecords(observerView: Observer<in Any>) {
        viewModel.rsp.observe(view, observerView)
    }

}
