/*
 * Exposes the list in the view's HallMainViewModel to observers; this class never writes to that
 * list, so any values come from other code sharing the model.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.viewmodel.HallMainViewModel
import com.miroto.mumulibrary.base.IView

class HallMainPresenter(private val view: IView) {
    private val viewModelLazy = lazy {
        ViewModelProvider(view).get(HallMainViewModel::class.java)
    }
    private val viewModel by viewModelLazy

    fun observeList(observerView: Observer<in Any>) {
        viewModel.list.observe(view, observerView)
    }
}
