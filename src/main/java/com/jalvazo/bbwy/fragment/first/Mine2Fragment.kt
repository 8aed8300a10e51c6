/*
 * Shows the user's profile page: a header with avatar, nickname, invite code, balance and coins,
 * and a menu list whose fast-withdraw and fast-earn rows appear only when isFastEarnEnabled
 * returns true. User data arrives through onChanged after the fragment registers itself with the
 * host MainActivity's mainPresenter and asks it for base, account and wall info. initView wires
 * everything in a fixed order: register as observer, subscribe to bus events, request data, build
 * the menu, attach clicks, then size the header. The refresh_current, login and
 * dynamic_add_all_bottom_tab_item events rebuild the menu and header together, while logout resets
 * the header to its signed-out look.
 */
package com.jalvazo.bbwy.fragment.first

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.adapter.MineAdapter
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.bean.MineData
import com.jalvazo.bbwy.data.bean.MineDataType
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.LoginFragment
import com.jalvazo.bbwy.fragment.second.Setting2Fragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.utillibrary.widget.CircleImageView
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTheWallInfoRsp

/**
 * Acts as the Observer handed to mainPresenter, so onChanged receives several response types; that
 * is why the type parameter is Any?.
 */
class Mine2Fragment :
    BaseFragment(), Observer<Any?> {

    /**
     * Called from initView and whenever the menu list is rebuilt, after it; it must use the same
     * isFastEarnEnabled result so the header and the menu list agree.
     */
    private fun updateFastEarnLayout(){
        val isShow = isFastEarnEnabled()
        // Both branches set the same six views, so the header never keeps a mix of states: enabled
        // gives a 192dp card, line at vertical bias 0.25 and the four extra views shown; disabled
        // gives 96dp, bias 0.5 and those views GONE.
        if (isShow){
            // The casts assume cardBg and line sit directly in a ConstraintLayout; any other
            // parent type would throw ClassCastException.
            view?.findViewById<View>(R.id.cardBg)?.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = 192f.dpToPx()
                }
            }
            view?.findViewById<View>(R.id.line)?.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = 0.25f
                }
            }
            view?.findViewById<View>(R.id.line2)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.line3)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_quick_withdraw)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_credit)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<View>(R.id.cardBg)?.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = 96f.dpToPx()
                }
            }
            view?.findViewById<View>(R.id.line)?.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = 0.5f
                }
            }
            view?.findViewById<View>(R.id.line2)?.visibility = View.GONE
            view?.findViewById<View>(R.id.line3)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_quick_withdraw)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_credit)?.visibility = View.GONE
        }
    }

    /**
     * Only a MainActivity host gets this fragment as observer; under any other activity nothing is
     * registered and onChanged gets no user data. requireActivity throws IllegalStateException if
     * the fragment is not attached.
     */
    private fun registerMainActivityObserver() {
        val parent = requireActivity()
        if (parent is MainActivity) {
            parent.mainPresenter.apply {
                observeUserInfo(this@Mine2Fragment)
            }
        }
    }

    /**
     * Each tap opens a new instance, a fresh LoginFragment or Setting2Fragment, through
     * startAnotherTopFragment.
     */
    private fun initClickListeners() {
        view?.findViewById<TextView>(R.id.loginTextView)?.apply {
            setSafeClickListener {
                startAnotherTopFragment(LoginFragment.newInstance())
            }
        }
        view?.findViewById<ImageView>(R.id.settingButton)?.apply {
            setSafeClickListener {
                startAnotherTopFragment(Setting2Fragment.create())
            }
        }

    }

    /**
     * All seven rows are built every time, but the fast-withdraw and fast-earn rows are put first
     * only when isFastEarnEnabled is true, so the list has 7 rows when enabled and 5 otherwise.
     * Each call installs a new LinearLayoutManager and a new MineAdapter, replacing the previous
     * list.
     */
    private fun initMenuList() {
        var items = ArrayList<MineData>()
        var fastWithdraw = MineData()
        fastWithdraw.title = "快速提现"
        fastWithdraw.imageResource = R.drawable.ic_fast_withdraw
        fastWithdraw.type = MineDataType.FAST_WITHDRAW
        var fastEarn = MineData()
        fastEarn.title = "快速赚钱"
        fastEarn.imageResource = R.drawable.ic_fast_earn
        fastEarn.type = MineDataType.FAST_EARN
        var withdraw = MineData()
        withdraw.title = "兑换现金"
        withdraw.imageResource = R.drawable.ic_withdraw
        withdraw.type = MineDataType.WITHDRAW
        var myBill = MineData()
        myBill.title = "我的账单"
        myBill.imageResource = R.drawable.ic_mybill
        myBill.type = MineDataType.MY_BILL
        var feedBack = MineData()
        feedBack.title = "用户意见"
        feedBack.imageResource = R.drawable.ic_feedback
        feedBack.type = MineDataType.FEED_BACK
        var faq = MineData()
        faq.title = "常见问题"
        faq.imageResource = R.drawable.ic_faq
        faq.type = MineDataType.FAQ
        var customerService = MineData()
        customerService.title = "联系客服"
        customerService.imageResource = R.drawable.ic_customer_service
        customerService.type = MineDataType.CUSTOMER_SERVICE
        // Only the customer-service row carries a description, read from a string resource.
        customerService.desc = getString(R.string.customer_service_desc)
        if (isFastEarnEnabled()) {
            items.add(fastWithdraw)
            items.add(fastEarn)
        }
        items.add(withdraw)
        items.add(myBill)
        items.add(feedBack)
        items.add(faq)
        items.add(customerService)
        // The !! requires the fragment's view to exist when this runs; without it a
        // NullPointerException is thrown.
        view?.findViewById<RecyclerView>(R.id.mineRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = MineAdapter(items, this@Mine2Fragment)
        }
    }

    /**
     * theWallStrict picks which MaskSettings check gates the feature, and in either case
     * closeFastEarn set to true turns it off. Example: theWallStrict false, shouldMask true,
     * closeFastEarn false gives true; the same with closeFastEarn true gives false.
     */
    private fun isFastEarnEnabled(): Boolean{
        val isLoadStrict = AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.theWallStrict
        val isShow = if (isLoadStrict){
            MaskSettings.isEnabled() && !AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.closeFastEarn
        }else{
            MaskSettings.shouldMask() && !AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.closeFastEarn
        }
        return isShow
    }

    // Requests fresh user data when this fragment is the one being observed
    private fun unregisterMainActivityObserver() {
        val parent = requireActivity()
        if (parent is MainActivity) {
            parent.mainPresenter.apply {
                if (isObserving(this@Mine2Fragment)) {
                    requestUserBaseInfo()
                    requestUserAccountInfo()
                    // The three answers are handled separately in onChanged by their response
                    // type, so the order they arrive in does not matter.
                    requestUserTheWallInfo(false)
                }
            }
        }
    }

    private fun observeLiveEvents() {
        LiveEventBus
            .getInstance()
            .getOrCreate("refresh_current", Boolean::class.javaObjectType)
            .observe(this, {
                // Null values are ignored and false does nothing; only true re-requests user data
                // and rebuilds the menu before the header, the same order initView uses.
                it ?: return@observe
                if (it){
                    unregisterMainActivityObserver()
                    initMenuList(); updateFastEarnLayout()
                }
            })
        LiveEventBus
            .getInstance()
            .getOrCreate("login", Boolean::class.javaObjectType)
            .observe(this, {
                // Handled exactly like refresh_current, so a login reloads the header data and
                // re-evaluates the fast-earn rows.
                it ?: return@observe
                if (it){
                    unregisterMainActivityObserver()
                    initMenuList(); updateFastEarnLayout()
                }
            })
        // The area answer that a login brings (MaskSettings.resetState) decides the fast-earn rows too.
        LiveEventBus.getInstance().getOrCreate("dynamic_add_all_bottom_tab_item", Boolean::class.javaObjectType)
            .observe(this) { initMenuList(); updateFastEarnLayout() }
        // Unlike the other events, the value is not checked, so any post on logout resets the
        // header: login prompt shown, default avatar, nickname and invite code blanked. Balance,
        // coins, limit and credit are left as they were.
        LiveEventBus
            .getInstance()
            .getOrCreate("logout", Boolean::class.javaObjectType)
            .observe(this, {
                view?.findViewById<TextView>(R.id.loginTextView)?.visibility = View.VISIBLE
                view?.findViewById<CircleImageView>(R.id.userLogo)
                    ?.setImageResource(R.drawable.ic_user_logo)
                view?.findViewById<TextView>(R.id.userNameTextView)?.text = ""
                view?.findViewById<TextView>(R.id.inviteCodeTextView)?.text = ""
            })
    }

    /**
     * Registration comes before the request step, whose requests go out only if isObserving
     * reports this fragment; the menu is built before updateFastEarnLayout so both reflect one
     * isFastEarnEnabled check.
     */
    override fun initView(view: View) {
        registerMainActivityObserver()
        observeLiveEvents()
        unregisterMainActivityObserver()
        initMenuList()
        initClickListeners()
        updateFastEarnLayout()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(data: Any?) {
        // Dispatches on the runtime type of data; values of any other type are ignored.
        if (data is UserBaseInfoRsp) {
            try {
                view?.findViewById<CircleImageView>(R.id.userLogo)?.apply {
                    // Glide is bound to this fragment; the default avatar shows while loading and
                    // when the load fails, and DiskCacheStrategy.ALL caches both the source and
                    // the transformed image.
                    Glide.with(this@Mine2Fragment)
                        .load(data.userHead)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .dontTransform()
                                .dontAnimate()
                                .placeholder(R.drawable.ic_user_logo)
                                .error(R.drawable.ic_user_logo)
                        )
                        .into(this)
                }
                view?.findViewById<TextView>(R.id.userNameTextView)?.text = data.nickName
                view?.findViewById<TextView>(R.id.inviteCodeTextView)?.text =
                    "邀请码：${data.invitationCode}"
                // INVISIBLE hides the login prompt but keeps its space in the layout; the logout
                // handler makes it VISIBLE again.
                view?.findViewById<TextView>(R.id.loginTextView)?.visibility = View.INVISIBLE
            } catch (e: Exception) {
                Log.error(e)
            }
        } else if (data is UserAccountInfoRsp) {
            try {
                view?.findViewById<TextView>(R.id.moneyTextView)?.apply {
                    // Formats with two decimals in the default locale, e.g. 3.456 becomes "3.46"
                    // and 7.0 becomes "7.00"; some locales use a comma as separator.
                    val s = String.format("%.2f", data.userBalance)
                    text = s
                }
                view?.findViewById<TextView>(R.id.coinsTextView)?.text =
                    data.userGoldCoinBalance.toString()
            } catch (e: Exception) {
                Log.error(e)
            }
        }else if (data is UserTheWallInfoRsp){
            // Both values are shown with plain toString, unlike the two-decimal balance above.
            view?.findViewById<TextView>(R.id.quickWithdraw)?.text = data.limit.toString()
            view?.findViewById<TextView>(R.id.credit)?.text = data.creditScore.toString()
        }
    }

}
