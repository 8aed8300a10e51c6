package com.jalvazo.bbwy.presenter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.viewmodel.MuMuMainModel
import com.jalvazo.bbwy.fragment.second.withdraw.Withdraw2Fragment
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

/**
 * Handles the one-time welcome red packet and the area withdrawal check, and relays user account,
 * base and wall info through MuMuMainModel. setOwnerView must be called before anything that
 * touches muMuMainModel, because the model is built from ownerView. Two values are persisted
 * through PrefDelegate: the time the packet was claimed and a flag that allows the claim.
 * MaskSettings.isAreaEnable drives the branches: a negative value skips the claim, 0 means no
 * withdrawal and 1 opens the withdrawal page.
 */
class WelcomeRedPacketPresenter {

    private var ownerView: IView? = null

    private val muMuMainModelLazy = lazy {
        // ownerView!! throws if muMuMainModel is read before setOwnerView.
        ViewModelProvider(ownerView!!).get(MuMuMainModel::class.java)
    }

    /**
     * Lets isObserving report an observer that was already registered, so callers can avoid
     * attaching it twice.
     */
    private val observers = HashSet<Observer<in Any>>()

    val muMuMainModel: MuMuMainModel
        get() = muMuMainModelLazy.value

    private var clickWelcomePacket: Long by PrefDelegate({ "CLICK_WELCOME_PACKET" }, Long::class.javaObjectType, 0L)

    private var loginCallerWelcomeRedPackageOn: Boolean by PrefDelegate({ "login_caller_welcome_red_packet_on" }, Boolean::class.javaObjectType, false)

    private fun saveClickWelcomePacket(value: Long) {
        clickWelcomePacket = value
    }

    private fun saveLoginCallerRedPacketOn(value: Boolean) {
        loginCallerWelcomeRedPackageOn = value
    }

    private fun isLoginCallerRedPacketOn(): Boolean {
        return loginCallerWelcomeRedPackageOn
    }


    fun setOwnerView(ownerView: IView) {
        this.ownerView = ownerView
    }

    fun receiveWelcomeRedPacket(fragment: BaseFragment) {
        if (MaskSettings.isAreaEnable < 0) return
        // The flag defaults to false, so nothing is claimed until other code sets it to true.
        if (!isLoginCallerRedPacketOn()) return
        AdCampApiClientDataManager.receiveNoviceUserRedEnvelope {
            // The time is recorded and the flag cleared before the null check, so even a null
            // result uses up the one-time claim.
            saveClickWelcomePacket(System.currentTimeMillis())
            saveLoginCallerRedPacketOn(false)
            if (it == null) return@receiveNoviceUserRedEnvelope
            if (it.priceUnit == NoviceUserPriceUnit.Rmb) {
                ToastUtils.showToast("${it.getPrice}元已到账！请立即提现吧~")
            } else {
                // Coin amounts are truncated to whole coins, e.g. a price of 12.8 shows as 12.
                ToastUtils.showToast("${it.getPrice.toLong()}金币已到账！")
            }
            if (MaskSettings.isAreaEnable == 0) {
                //不可提现，不弹窗
            } else if (MaskSettings.isAreaEnable == 1) {
                //可提现,打开提现页面
                fragment.startAnotherTopFragment(Withdraw2Fragment.newInstance(true))
            }
        }
    }

    /**
     * Returns false when isAreaEnable is 1, or when it is 0 and isLaunchWithdraw is 0. Every other
     * case returns true, including a negative isAreaEnable. The area check below runs after this
     * decision and changes isAreaEnable only later, so the returned value reflects the state
     * before the check.
     */
    fun checkWelcomePacketEligibility(): Boolean {
        if (MaskSettings.isAreaEnable >= 0) {
            if (MaskSettings.isAreaEnable == 1) return false
            if (MaskSettings.isAreaEnable == 0 && MaskSettings.isLaunchWithdraw == 0L) {
                //不可提现,启动时间为0认为无效
                return false
            }
        }
        //默认可以弹提现。
        ownerView?.also {
            val adCampApiClientDataManager = AdCampApiClientDataManager
            if (adCampApiClientDataManager.userBaseInfo != null) {
                adCampApiClientDataManager.checkAreaEnable()
                        .observeIO()
                        .bindToLifecycle(it)
                        .doOnCallbackIgnoreError {
                            // The stored area state is updated only when the response reports
                            // ready.
                            if (it.isReady) {
                                MaskSettings.isAreaEnable = if (it.isEnable) 1 else 0
                                MaskSettings.resetState()
                            }
                        }
            }

        }
        return true
    }


    fun isObserving(observerView: Observer<in Any>): Boolean {
        return observers.contains(observerView)
    }

    fun observeUserInfo(observerView: Observer<in Any>) {
        // The observer is recorded even when ownerView is null, in which case it is attached to no
        // LiveData.
        observers.add(observerView)
        ownerView?.let {
            muMuMainModel.userAccountInfo.observe(it, observerView)
            muMuMainModel.userBaseInfo.observe(it, observerView)
            muMuMainModel.userTheWallInfo.observe(it, observerView)
        }
    }

    fun requestUserAccountInfo(showDialog: Boolean = false) {
        ownerView?.also {
            // with brings the manager's IView extension functions into scope so they can be called
            // on the owner view. A null result is ignored and the LiveData keeps its previous
            // value.
            with(AdCampApiClientDataManager) { it.getUserAccountInfo(showDialog) {
                if (it != null) {
                    muMuMainModel.userAccountInfo.postValue(it)
                }
            } }
        }
    }

    fun requestUserBaseInfo(showDialog: Boolean = false) {
        ownerView?.also {
            with(AdCampApiClientDataManager) { it.getUserBaseInfo(showDialog) {
                if (it != null) {
                    muMuMainModel.userBaseInfo.postValue(it)
                }
            } }
        }
    }


    /**
     * Unlike the two request methods above, showDialog has no default here, so callers must pass
     * it.
     */
    fun requestUserTheWallInfo(showDialog: Boolean) {
        ownerView?.also {
            with(AdCampApiClientDataManager) { it.getUserTheWallInfo(showDialog) {
                if (it != null) {
                    muMuMainModel.userTheWallInfo.postValue(it)
                }
            } }
        }
    }


}
