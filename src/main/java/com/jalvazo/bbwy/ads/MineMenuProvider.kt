/*
 * Supplies the entries of a grid menu and wraps them in CommonGridViewAdapter. A cached list of
 * five basic entries is built lazily, and buildMenuItems builds a new list on each call whose
 * contents depend on MaskSettings.isEnabled(). createAdapter picks the source, item count and
 * layout from an integer id. Click lambdas use the host fragment to open fragments or activities,
 * some only after checkLoginOrGo passes. requireContext in several lambdas needs the fragment to
 * be attached when an item is clicked.
 */
package com.jalvazo.bbwy.ads

import android.content.Context
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter2.CommonGridViewAdapter
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.dialog.InvitationCodeHelper
import com.jalvazo.bbwy.fragment.second.balancerecord.BalanceRecordFragment
import com.jalvazo.bbwy.fragment.second.feedback.FeedbackFragment
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.bbwy.fragment.second.withdraw.WithdrawRecordFragment
import com.jalvazo.bbwy.link.InvitationShareManager
import com.jalvazo.liketime.ui.BackUpActivity
import com.jalvazo.liketime.ui.RecordTypeListActivity
import com.jalvazo.liketime.ui.decday.DecDayListActivity
import com.jalvazo.liketime.ui.dialy.NoteListActivity
import com.jalvazo.liketime.ui.schulte.SchulteGridMainActivity
import com.jalvazo.liketime.ui.time.FlipClockActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * 菜单网格项构建器
 *
 * 菜单项在首次使用时懒构建并缓存，由 [createAdapter] 复用；
 * 静态页 / 网页 / 登录跳转逻辑直接持有宿主 [view] 完成。
 *
 * @param view Fragment 引用，用于 startAnotherTopFragment / checkLoginOrGo 等调用
 */
class MineMenuProvider(val view: BaseFragment) {

    /**
     * Built once on first read, so the tutorial title chosen at that moment stays fixed for this
     * provider, even if MaskSettings changes later.
     */
    private val menuItems: ArrayList<CommonGridViewAdapter.GridViewItem> by lazy {
        arrayListOf<CommonGridViewAdapter.GridViewItem>().apply {
            add(CommonGridViewAdapter.GridViewItem("常见问题", R.mipmap.faq) {
                openStaticPage(StaticPageKey.Faq)
            })
            add(CommonGridViewAdapter.GridViewItem("关于我们", R.mipmap.logo_share) {
                openStaticPage(StaticPageKey.AboutUs)
            })
            // This call sits inside the lazy block, so it runs once per provider and before
            // isEnabled is read below.
            MaskSettings.passThrough(true)
            // With MaskSettings enabled the entry reads 赚钱攻略; otherwise it reads 应用攻略.
            val tutorialTitle = if (MaskSettings.isEnabled()) "赚钱攻略" else "应用攻略"
            add(CommonGridViewAdapter.GridViewItem(tutorialTitle, R.mipmap.ic_help_center) {
                // If no page is returned for the key, the click does nothing. Unlike
                // openStaticPage, the tutorial uses its own title and also stores its key in the
                // fragment's arguments.
                AdCampApiClientDataManager.getStaticPage(StaticPageKey.Tutorial.value)?.let {
                    view.startAnotherTopFragment(TbsWebViewFragment.create(tutorialTitle, it.dataUrl)
                        .apply { requireArguments().putSerializable("static_page_key", StaticPageKey.Tutorial) })
                }
            })
            add(CommonGridViewAdapter.GridViewItem("联系客服", R.mipmap.ic_kefu) {
                InvitationShareManager.openQqGroup()
            })
            add(CommonGridViewAdapter.GridViewItem("我要反馈", R.mipmap.ic_help) {
                // Feedback opens only when checkLoginOrGo returns true.
                if (AdCampApiClientDataManager.checkLoginOrGo(view)) {
                    view.startAnotherTopFragment(FeedbackFragment.createFragment())
                }
            })
        }
    }

    /**
     * For id 1, the first four entries of a fresh list: when MaskSettings is enabled these are
     * balance, withdraw, binding and invite; otherwise invite, backup, countdown and diary. For id
     * 3, the full fresh list: ten entries when enabled, seven otherwise. For id 2, take(5) copies
     * all five cached entries. Any other id passes the cached list itself.
     */
    fun createAdapter(id: Int, context: Context): CommonGridViewAdapter {
        return when (id) {
            1 -> CommonGridViewAdapter(context, buildMenuItems().take(4), R.layout.me_grid_view_2x2_item)
            2 -> CommonGridViewAdapter(context, menuItems.take(5), R.layout.me_grid_view_item)
            3 -> CommonGridViewAdapter(context, buildMenuItems(), R.layout.me_grid_view_2x2_item)
            else -> CommonGridViewAdapter(context, menuItems, R.layout.me_grid_view_item)
        }
    }

    /**
     * 扩展菜单项列表（收支记录/提现/绑邀请码/邀请好友 + 数据备份/倒数日/我的日记/时间分类/翻页时钟/能力培养）
     */
    fun buildMenuItems(): List<CommonGridViewAdapter.GridViewItem> {
        // A new list per call, so MaskSettings is re-read each time, unlike the cached menuItems.
        val items = arrayListOf<CommonGridViewAdapter.GridViewItem>()
        // These three entries are present only when MaskSettings is enabled, and they then take
        // the first three slots.
        if (MaskSettings.isEnabled()) {
            items.add(CommonGridViewAdapter.GridViewItem("收支记录", R.mipmap.menu_balance) {
                view.startAnotherTopFragment(BalanceRecordFragment.newInstance())
            })
            items.add(CommonGridViewAdapter.GridViewItem("提现记录", R.mipmap.menu_withdraw) {
                view.startAnotherTopFragment(WithdrawRecordFragment.newInstance())
            })
            items.add(CommonGridViewAdapter.GridViewItem("绑邀请码", R.mipmap.menu_binding) {
                InvitationCodeHelper.checkInviteBinding()
            })
        }
        items.add(CommonGridViewAdapter.GridViewItem("邀请好友", R.mipmap.menu_invite) {
            InvitationShareManager.fetchInvitationInfo(1)
        })
        items.add(CommonGridViewAdapter.GridViewItem("数据备份", R.mipmap.env_backup) {
            // Backup starts only after the login check passes.
            if (AdCampApiClientDataManager.checkLoginOrGo(view)) {
                BackUpActivity.start(view.requireContext())
            }
        })
        items.add(CommonGridViewAdapter.GridViewItem("倒数日", R.mipmap.menu_dec_day) {
            // The activity is started with null extras, using the fragment's context.
            ActivityLauncher.startActivity(view.requireContext(), DecDayListActivity::class.java, null)
        })
        items.add(CommonGridViewAdapter.GridViewItem("我的日记", R.mipmap.menu_write) {
            NoteListActivity.start(view.requireContext())
        })
        items.add(CommonGridViewAdapter.GridViewItem("时间分类", R.mipmap.custom_class) {
            // This starts through ActivityStackManager instead of the fragment's context, so it
            // needs no attached fragment.
            ActivityStackManager.startActivity(RecordTypeListActivity::class.java)
        })
        items.add(CommonGridViewAdapter.GridViewItem("翻页时钟", R.mipmap.clock) {
            FlipClockActivity.start(view.requireContext())
        })
        items.add(CommonGridViewAdapter.GridViewItem("能力培养", R.mipmap.menu_power) {
            ActivityLauncher.startActivity(view.requireContext(), SchulteGridMainActivity::class.java, null)
        })
        return items
    }

    /** 跳转静态页 */
    private fun openStaticPage(key: StaticPageKey) {
        // A null lookup result does nothing. The page's own pageName becomes the web page title.
        AdCampApiClientDataManager.getStaticPage(key.value)?.let {
            view.startAnotherTopFragment(TbsWebViewFragment.create(it.pageName, it.dataUrl))
        }
    }
}
