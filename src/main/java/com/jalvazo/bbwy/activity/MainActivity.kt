package com.jalvazo.bbwy.activity

import android.os.Bundle
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.fragment.infrastructure.HomeFragment
import com.jalvazo.bbwy.presenter.WelcomeRedPacketPresenter
import com.jalvazo.liketime.controller.LikeTimeController
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.bus.LiveEventBus
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class MainActivity : BaseFragmentActivity() {

    lateinit var mainPresenter:WelcomeRedPacketPresenter

    private val tabListenerHolder = TabListenerHolder()

    fun getTabListenerHolder() = tabListenerHolder

    private val tabHelper = TabHelper()
    private val tabRefreshHelper = TabRefreshHelper()
    private val fragmentHelper = FragmentHelper()
    private val redPacketHelper by lazy { RedPacketHelper(mainPresenter) }
    private val noticeNotifier = NoticeNotifier()

    fun tabHelper() = tabHelper
    fun tabRefreshHelper() = tabRefreshHelper
    fun getFragmentHelper() = fragmentHelper
    fun redPacketPresenter() = redPacketHelper
    fun getNoticeNotifier() = noticeNotifier

    /** The task tab registered with this activity (and with its user data); it asks for a refresh of the current tab while it is shown. */
    inner class TabHelper {
        private var tab: Fragment? = null
        fun register(fragment: Fragment) { tab = fragment; observeUserInfo(fragment) }
        fun isCurrent(fragment: Fragment) = tab === fragment && !fragment.isHidden
        fun refreshTab(refresh: Boolean) { if (refresh) LiveEventBus.get().with("refresh_current", Boolean::class.java).post(true) }
    }

    /** The page that shows the user's account, and whether it asked for the account to be reloaded. */
    inner class TabRefreshHelper {
        private var page: Fragment? = null
        private var refresh = false
        fun setRefresh(refresh: Boolean) { this.refresh = refresh; if (refresh) mainPresenter.requestUserAccountInfo(true) }
        fun register(fragment: Fragment) { page = fragment; observeUserInfo(fragment) }
        fun isRegistered(fragment: Fragment) = page === fragment
    }

    /** The tab fragment whose guide this activity shows, and whether it is still enabled. */
    class FragmentHelper {
        private var fragment: Fragment? = null
        private var enabled = true
        fun setEnabled(enabled: Boolean) { this.enabled = enabled }
        fun register(fragment: Fragment) { this.fragment = fragment; enabled = true }
        fun isRegistered(fragment: Fragment) = this.fragment === fragment
    }

    /** The fragment the new-user red packet checks run for, through the main presenter, which also feeds it the user data. */
    inner class RedPacketHelper(private val presenter: WelcomeRedPacketPresenter) {
        private var fragment: Fragment? = null
        fun bind(fragment: Fragment) { this.fragment = fragment; observeUserInfo(fragment) }
        fun isBoundTo(fragment: Fragment) = this.fragment === fragment
        fun checkRedPacket() { presenter.checkWelcomePacketEligibility() }
        fun checkWelcomeReward() { presenter.requestUserBaseInfo(true); presenter.requestUserAccountInfo(true) }
    }

    /** Subscribes a page that takes the user data in its onChanged to the main presenter's user and account info. */
    @Suppress("UNCHECKED_CAST")
    private fun observeUserInfo(fragment: Fragment) { (fragment as? Observer<in Any>)?.let { mainPresenter.observeUserInfo(it) } }

    /** The notices posted to the main screen, observed by the pages that show them while their view stands. */
    inner class NoticeNotifier : MutableLiveData<Any>() {
        fun addObserver(observer: Observer<Any?>) = observe((observer as? Fragment)?.viewLifecycleOwner ?: this@MainActivity, observer)
    }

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
        // The login's area answer (MaskSettings.resetState) lets a user whom the welcome envelope sent to login claim it;
        // the presenter claims only while that login's flag is stored.
        LiveEventBus.get().with("dynamic_add_all_bottom_tab_item", Boolean::class.java).observe(this) {
            (supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment)?.let { home -> mainPresenter.receiveWelcomeRedPacket(home) }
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
