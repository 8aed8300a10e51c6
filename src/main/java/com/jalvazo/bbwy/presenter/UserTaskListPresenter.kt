/*
 * Pages through the user's task list. Each loadTaskList call requests the current page with a
 * fixed size and posts the response into the view's shared TheWallUserTaskListViewModel, where
 * observeTaskList's observers pick it up.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.TheWallUserTaskListViewModel
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class UserTaskListPresenter(private val view: IView) {
    private val viewModelLazy = lazy {
        ViewModelProvider(view).get(TheWallUserTaskListViewModel::class.java)
    }
    private val viewModel by viewModelLazy

    /**
     * Starts at 1; a successful reply moves it to 2, while a failed one leaves it at 1 so the next
     * call asks for the same page again; nothing here resets it.
     */
    private var page = 1
    private val pageSize = 10

    fun loadTaskList() {
        AdCampApiClientDataManager.getUserTaskList(page, pageSize)
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                // advance to the next page once a page has been loaded
                if (it.isSuccess) page++
                viewModel.rsp.postValue(it)
            }
    }

    fun observeTaskList(observerView: Observer<in Any>) {
        viewModel.rsp.observe(view, observerView)
    }
}
