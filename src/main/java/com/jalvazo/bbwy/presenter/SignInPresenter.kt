/*
 * Drives a sign-in screen. It loads the user's account and base info, loads the daily check-in
 * list together with today's sign-in state, and performs the sign-in itself. Results are posted to
 * LiveData fields of the view's PackageViewModel, and observeData subscribes one observer to three
 * of them. Each Rx request is bound to the view's lifecycle.
 */
package com.jalvazo.bbwy.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.data.DailyCheckInfo
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.PackageViewModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.TodaySignInDTO
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class SignInPresenter(private val view: IView) {


    private val viewModel by lazy { ViewModelProvider(view).get(PackageViewModel::class.java) }

    /**
     * The same observer receives three differently typed values, so it has to tell them apart by
     * type.
     */
    fun observeData(observerView: Observer<in Any>) {
        viewModel.userAccountInfo.observe(view, observerView)
        viewModel.userBaseInfo.observe(view, observerView)
        viewModel.dailyCheckInfo.observe(view, observerView)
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
     * A failure of either zipped request ends up here. It is recorded as code 500 on retCode
     * rather than shown to the user.
     */
    private fun onDailyCheckError(it: Throwable) {
        Log.e(it)
        viewModel.retCode.postValue(500)
    }


    @SuppressLint("CheckResult")
    fun loadDailyCheckInfo() {
        // zipWith waits until both the check list and today's sign-in info have emitted, then
        // emits one DailyCheckInfo from the pair. If either source fails, the error consumer runs
        // and nothing is posted to dailyCheckInfo.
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

    fun loadUserAccountInfo(forceRefresh: Boolean) {
        // The call resolves through AdCampApiClientDataManager, which the with block brings into
        // scope. A null result is dropped, so the LiveData keeps its previous value.
        with(AdCampApiClientDataManager) { view.getUserAccountInfo(forceRefresh) {
            it?.run {
                viewModel.userAccountInfo.postValue(this)
            }
        } }
    }

    fun loadUserBaseInfo(forceRefresh: Boolean) {
        with(AdCampApiClientDataManager) { view.getUserBaseInfo(forceRefresh) {
            it?.run {
                viewModel.userBaseInfo.postValue(this)
            }
        } }
    }

    private fun onSignInResponse(
        callback: () -> Unit,
        it: BaseRsp<*>
    ) {
        // A response that is not isSuccess is neither passed to the callback nor reported to the
        // user, so the caller only ever learns of success.
        if (it.isSuccess) {
            callback.invoke()
        }
    }

    private fun onSignInError(it: Throwable) {
        Log.e(it)
        // The throwable's message can be null, in which case the toast gets a null text.
        showToast(it.message)
    }

    @SuppressLint("CheckResult")
    fun signIn(callback: () -> Unit) {
        AdCampApiClientDataManager.signIn().observeIO()
            .bindToLifecycle(view)
            .iOToMain()
            .subscribe(
                Consumer<BaseRsp<*>> {
                    onSignInResponse(callback, it)
                },
                Consumer<Throwable> {
                    onSignInError(it)

                }
            )
    }
}
