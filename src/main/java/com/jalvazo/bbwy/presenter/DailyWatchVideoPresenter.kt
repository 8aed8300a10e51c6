/*
 * Fetches the daily watch-video rule and publishes it through a LiveData in the view's
 * TaskDailyWatchVideoRuleModel. observeDailyChecks may be called before or after loadDailyChecks,
 * because LiveData hands its latest value to a newly active observer.
 */
package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.TaskDailyWatchVideoRuleModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO

class DailyWatchVideoPresenter(private val view: IView) {

    private val viewModel by lazy {
        ViewModelProvider(view)
            .get(TaskDailyWatchVideoRuleModel::class.java)
    }

    fun observeDailyChecks(observerView: Observer<in Any>) {
        viewModel.dailyChecks.observe(view, observerView)
    }

    fun loadDailyChecks() {
        // bindToLifecycle ties the request to the view's lifecycle, so it is disposed when that
        // lifecycle ends.
        AdCampApiClientDataManager.getDailyWatchVideoRule().observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                viewModel.dailyChecks.postValue(it)
            }
    }
}
