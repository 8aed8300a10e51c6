/*
 * Pages through the scratch-ticket list and posts each response to the view's
 * ScratchTicketViewModel. Successive loadScratchTickets calls fetch pages 1, 2, 3 and so on, and
 * refresh starts the sequence again from page 1.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.ScratchTicketViewModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class ScratchTicketPresenter(private val view: IView) {
    private var pageIndex = 1
    private val pageSize = 10
    private val viewModel by lazy {
        ViewModelProvider(view)
            .get(ScratchTicketViewModel::class.java)
    }

    fun loadScratchTickets() {
        AdCampApiClientDataManager.getScratchTicketList(pageIndex, pageSize).observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                // The index advances on every delivered response, whatever its content. After two
                // loads, the next call requests page 3.
                pageIndex++
                viewModel.rsp.postValue(it)
            }

    }

    fun observeTickets(observerView: Observer<in Any>) {
        viewModel.rsp.observe(view, observerView)
    }

    fun refresh() {
        // The counter is reset before loading, so the reload fetches page 1 and the following load
        // fetches page 2.
        pageIndex = 1
        loadScratchTickets()
    }
}
