/*
 * Gathers the data for a task-center screen. Daily and newcomer tasks come from one job-center
 * request, sport tasks from another, and the daily check-in list is zipped with today's sign-in
 * state. Each result goes to a LiveData field of the view's TaskCenterModel. observeData hooks one
 * observer to all five fields, so that observer must tell the values apart by type.
 */
package com.jalvazo.bbwy.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.DailyCheckInfo
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.TaskCenterModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.TodaySignInDTO
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class TaskCenterPresenter(private val view: IView) {
    private val viewModel by lazy { ViewModelProvider(view).get(TaskCenterModel::class.java) }

    fun observeData(observerView: Observer<in Any>) {
        viewModel.dailyTasks.observe(view, observerView)
        viewModel.moreTasks.observe(view, observerView)
        viewModel.watchVideoSignInInfo.observe(view, observerView)
        viewModel.dailyCheckInfo.observe(view, observerView)
        viewModel.sportTasks.observe(view, observerView)
    }

    private fun combineDailyCheckInfo(
        list: MutableList<DailyCheckDTO>,
        v2: TodaySignInDTO
    ): DailyCheckInfo {
        return DailyCheckInfo(list, v2)
    }

    private fun postDailyCheckInfo(info: DailyCheckInfo) {
        viewModel.dailyCheckInfo.postValue(info)
    }

    /**
     * A failure of either zipped request is shown as a toast with the throwable's message, not
     * recorded as a code as on the sign-in screen.
     */
    private fun onDailyCheckError(it: Throwable) {
        Log.e(it)
        showToast(it.message)
    }


    @SuppressLint("CheckResult")
    fun loadDailyCheckInfo() {
        // Both requests must emit before a DailyCheckInfo is produced. The first error from either
        // one ends the zip and goes to onDailyCheckError.
        AdCampApiClientDataManager.getDailyCheckList().observeIO()
            .zipWith<TodaySignInDTO, DailyCheckInfo>(
                AdCampApiClientDataManager.getTodaySignInInfo(),
                BiFunction<MutableList<DailyCheckDTO>, TodaySignInDTO, DailyCheckInfo> { v1, v2 ->
                    combineDailyCheckInfo(v1, v2)
                })
            .bindToLifecycle(view)
            .iOToMain()
            .subscribe(
                Consumer<DailyCheckInfo> {
                    postDailyCheckInfo(it)
                },
                Consumer<Throwable> {
                    onDailyCheckError(it)
                }
            )
    }

    private fun onSportTaskError(it: Throwable) {
        Log.e(it)
        showToast(it.message)
    }

    @SuppressLint("CheckResult")
    fun loadSportTasks() {
        // On failure the error is logged and toasted, and sportTasks keeps whatever it held
        // before.
        AdCampApiClientDataManager.getSportTaskList().observeIO()
            .bindToLifecycle(view)
            .iOToMain().subscribe(
                Consumer {
                    viewModel.sportTasks.postValue(it)
                },
                Consumer<Throwable> {
                    onSportTaskError(it)
                }
            )
    }

    fun loadDailyTasks() {
        // One job-center response fills two LiveData fields. Both posts come from the same
        // callback, so both lists always come from the same response.
        AdCampApiClientDataManager.getJobCenterList().observeIO()
            .bindToLifecycle(view)
            .doOnCallbackIgnoreError {
                viewModel.dailyTasks.postValue(it.dailyTasks)
                // newGuyTask feeds the moreTasks field rather than a field of its own.
                viewModel.moreTasks.postValue(it.newGuyTask)
            }

    }
}
