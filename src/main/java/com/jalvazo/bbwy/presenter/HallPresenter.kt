/*
 * Loads wall notices and posts them into the list of the view's shared HallViewModel, which
 * observeList hands to observers tied to the same view. The two calls can come in either order,
 * because a late observer still gets the latest value.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.HallViewModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class HallPresenter(private val view: IView) {
    private val viewModelLazy = lazy {
        ViewModelProvider(view).get(HallViewModel::class.java)
    }
    private val viewModel by viewModelLazy

    fun loadTheWallNotices() {
        AdCampApiClientDataManager.getTheWallNotice()
            .observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                // postValue delivers on the main thread whatever thread this callback runs on, and
                // rapid successive posts collapse to the last one.
                viewModel.list.postValue(it)
            }
    }

    fun observeList(observerView: Observer<in Any>) {
        viewModel.list.observe(view, observerView)
    }
}
