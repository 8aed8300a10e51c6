/*
 * Runs the startup requests one after another and turns each result into a launch status code that
 * the view receives through LauncherModel.returnCode. loadLaunchData always queues the
 * global-setting request and adds four user requests only when an auth token is stored. Each
 * emitted LaunchResType goes to handleLaunchResult, which updates four volatile flags. It posts
 * 200 once every flag needed for the current mode is true, -2 when the global setting fails and -1
 * on a timeout before it succeeded. The view must call observeReturnCode to see any of these
 * codes.
 */
package com.jalvazo.bbwy.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.enums.LaunchResType
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.LauncherModel
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LauncherPresenter constructor(private val ownerView: IView) {

    /**
     * Created on first access with ownerView as the ViewModelStoreOwner, so the model is shared
     * with anything else using the same view's store.
     */
    private val launcherModelLazy = lazy {
        ViewModelProvider(ownerView).get(LauncherModel::class.java)
    }

    /**
     * The four flags are never reset, so a second loadLaunchData call starts from the flags left
     * by the first.
     */
    @Volatile
    private var adCampOk = false

    @Volatile
    private var userInfoOk = false

    @Volatile
    private var userAccountOk = false

    @Volatile
    private var userTheWallOk = false

    private val launcherModel
        get() = launcherModelLazy.value

    @SuppressLint("CheckResult")
    fun loadLaunchData() {
        // The token is checked once here, and the same value later picks which flags
        // handleLaunchResult requires.
        val authed = AdCampApiClientDataManager.appAuthToken.isNotEmpty()
        val source = mutableListOf<Observable<LaunchResType>>().apply {
            add(AdCampApiClientDataManager.getAppGlobalSetting())
            if (authed) {
                add(AdCampApiClientDataManager.getUserInfoObservable())
                add(AdCampApiClientDataManager.getUserAccountObservable())
                add(AdCampApiClientDataManager.getUserTheWallObservable())
                add(AdCampApiClientDataManager.getUserIsWithdrawlObservable())
            }
        }

        // concat subscribes to each request only after the previous one completes. The timeout
        // applies to the gap between emissions, so if any request stays silent for 3 seconds the
        // chain switches to a single TIME_OUT and then completes.
        Observable.concat(source)
                .observeIO()
                .timeout(3L, TimeUnit.SECONDS, Observable.just(LaunchResType.TIME_OUT))
                .iOToMain()
                .bindToLifecycle(ownerView)
                .subscribe({ t: LaunchResType ->
                    handleLaunchResult(authed, t)
                }, this::onLaunchError)
    }

    fun observeReturnCode(observerView: Observer<in Any>) {
        launcherModel.returnCode.observe(ownerView, observerView)
    }

    /**
     * Called once per emitted result. Fail cases for the three user requests still set their flag
     * to true and clear the login, so a failed user request logs the user out instead of blocking
     * launch.
     */
    private fun handleLaunchResult(authed: Boolean, t: LaunchResType?) {
        when (t) {
            LaunchResType.AD_CAMP_OK -> setAdCampOk(true)
            LaunchResType.USER_INFO_OK -> setUserInfoOk(true)
            LaunchResType.USER_ACCOUNT_OK -> setUserAccountOk(true)
            LaunchResType.USER_THE_WALL_OK -> setUserTheWallOk(true)
            LaunchResType.AD_CAMP_FAIL -> {
                //adCamp加载失败
                setAdCampOk(false)
                // adCampOk is now false, so the check at the end of this method cannot also post
                // 200.
                launcherModel.returnCode.postValue(-2)
            }

            LaunchResType.USER_INFO_FAIL -> {
                setUserInfoOk(true)
                AdCampApiClientDataManager.clearByLogout()
            }
            LaunchResType.USER_ACCOUNT_FAIL -> {
                setUserAccountOk(true)
                AdCampApiClientDataManager.clearByLogout()
            }

            LaunchResType.USER_THE_WALL_FAIL -> {
                setUserTheWallOk(true)
                AdCampApiClientDataManager.clearByLogout()
            }
            // TIME_OUT is the last item the chain delivers, so nothing arrives after this branch.
            LaunchResType.TIME_OUT -> {
                if (isAdCampOk()) {
                    //adCamp已加载成功时，超时仍视为启动成功
                    launcherModel.returnCode.postValue(200)
                    // Returns early so the flag check below does not post 200 a second time.
                    return
                } else {
                    launcherModel.returnCode.postValue(-1)
                }
            }

            // The withdrawal results only set MaskSettings.flag and never affect the return code.
            LaunchResType.USER_IS_WITH_DRAW_FAIL -> {
                MaskSettings.flag = false
            }

            LaunchResType.USER_IS_WITH_DRAW_YES -> {
                MaskSettings.flag = true
            }

            LaunchResType.USER_IS_WITH_DRAW_NO -> {
                MaskSettings.flag = false
            }
            else -> {

            }
        }

        // When authed, the withdrawal result arrives after all four flags are already true, so it
        // passes this check too and 200 can be posted more than once.
        if (authed) {
            if (isAdCampOk() && isUserInfoOk() && isUserAccountOk() && isUserTheWallOk()) {
                launcherModel.returnCode.postValue(200)
            }
        } else {
            if (isAdCampOk()) {
                launcherModel.returnCode.postValue(200)
            }
        }
    }

    /**
     * An error ends the concat chain without posting any return code, so the observer only gets
     * the toast.
     */
    private fun onLaunchError(t: Throwable?) {
        Log.error(t)
        ToastUtils.showToast("网络不给力哦，请稍后重试!-2")
    }

    fun isAdCampOk() = adCampOk

    fun setAdCampOk(state: Boolean) {
        adCampOk = state
    }

    fun isUserInfoOk() = userInfoOk

    fun setUserInfoOk(state: Boolean) {
        userInfoOk = state
    }

    fun isUserAccountOk() = userAccountOk

    fun setUserAccountOk(state: Boolean) {
        userAccountOk = state
    }

    fun isUserTheWallOk() = userTheWallOk

    fun setUserTheWallOk(state: Boolean) {
        userTheWallOk = state
    }
}
