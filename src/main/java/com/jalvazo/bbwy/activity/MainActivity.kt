package com.jalvazo.bbwy.activity

import android.os.Bundle
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.fragment.infrastructure.HomeFragment
import com.jalvazo.bbwy.presenter.WelcomeRedPacketPresenter
import com.jalvazo.liketime.controller.LikeTimeController
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.bus.LiveEventBus
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class MainActivity : BaseFragmentActivity() {

    lateinit var mainPresenter:WelcomeRedPacketPresenter

    private val tabListenerHolder = TabListenerHolder()

    fun getTabListenerHolder() = tabListenerHolder

    /**
     * Holds the one tab listener bound to this activity; attach keeps an existing one, bind replaces it.
     */
    class TabListenerHolder {
        private var listener: OnTabItemSelectedListener? = null
        fun attach(tabListener: OnTabItemSelectedListener) { if (listener == null) listener = tabListener }
        fun bind(tabListener: OnTabItemSelectedListener) { listener = tabListener }
        fun needsRebind(tabListener: OnTabItemSelectedListener) = listener !== tabListener
        fun clear() { listener = null }
    }

    private fun observeEvents() {
        // Observers are tied to this activity's lifecycle, so no manual unregistering is needed in
        // onDestroy.
        LiveEventBus.get().with("refresh_main_userinfo", Boolean::class.java).observe(this) {
            // Null payloads are dropped; the Boolean is passed on to the presenter unchanged.
            it ?: return@observe
            mainPresenter.requestUserBaseInfo(it)
            mainPresenter.checkWelcomePacketEligibility()
        }
        LiveEventBus.get().with("refresh_main_user_account", Boolean::class.java).observe(this) {
            it ?: return@observe
            mainPresenter.requestUserAccountInfo(it)
        }
        LiveEventBus.get().with("login", Boolean::class.java).observe(this) {
            it ?: return@observe
            mainPresenter.requestUserBaseInfo(it)
            mainPresenter.requestUserAccountInfo(it)
            val checkResult = mainPresenter.checkWelcomePacketEligibility()
            // Mask state is reset only when the eligibility check returns false.
            if (!checkResult){
                MaskSettings.resetState()
            }
        }
    }

    private fun initPresenter(){
        mainPresenter = WelcomeRedPacketPresenter()
        mainPresenter.setOwnerView(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before observeEvents, because the lateinit mainPresenter would throw if an
        // event arrived before it was set.
        initPresenter()
        setContentView(R.layout.activity_main)
        LikeTimeController.startTiming(this)
        loadFragment(R.id.container, HomeFragment.createInstance())
        observeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with startTiming in onCreate.
        LikeTimeController.stopTiming()
    }
}
