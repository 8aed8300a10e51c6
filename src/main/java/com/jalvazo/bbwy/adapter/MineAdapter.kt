/*
 * Feeds the rows of a list shown in Mine2Fragment: each MineData becomes a title, an icon, an
 * optional description and a divider. A tap on a row is routed by its MineDataType to a new top
 * fragment, an activity, a share action or a static web page. onCreateViewHolder inflates
 * item_mine, and onBindViewHolder fills the holder and installs the click handler. Most tap
 * branches first call AdCampApiClientDataManager.checkLoginOrGo and go on only when it returns
 * true.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.PackageActivity
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.bean.MineData
import com.jalvazo.bbwy.data.bean.MineDataType
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.first.Mine2Fragment
import com.jalvazo.bbwy.fragment.second.FastEarnFragment
import com.jalvazo.bbwy.fragment.second.balancerecord.BalanceRecordFragment
import com.jalvazo.bbwy.fragment.second.feedback.FeedbackFragment
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.bbwy.fragment.second.withdraw.Withdraw2Fragment
import com.jalvazo.bbwy.fragment.second.withdraw.WithdrawTheWallFragment
import com.jalvazo.bbwy.link.InvitationShareManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.toast
import java.text.SimpleDateFormat
import java.util.Calendar

class MineAdapter(
    myList: List<MineData>,
    val fragment: Mine2Fragment
) : RecyclerView.Adapter<MineAdapter.ViewHolder>() {

    /**
     * Kept as the list handed to the constructor. Position lookups and the item count both read
     * it, so it must match what the RecyclerView was last told.
     */
    private val items: List<MineData>

    init {
        items = myList
    }

    /**
     * Looks up the page for the key's value. When the manager returns null, no fragment opens and
     * the tap does nothing. Otherwise the page name and URL go to a TbsWebViewFragment.
     */
    private fun openStaticPage(fragment: BaseFragment, key: StaticPageKey) {
        AdCampApiClientDataManager.getStaticPage(key.value)?.let { page ->
            fragment.startAnotherTopFragment(
                    TbsWebViewFragment.create(
                    page.pageName,
                    page.dataUrl,
                ),
            )
        }
    }

    /**
     * Finds the five child views of item_mine once per inflated row, so binding doesn't search the
     * layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.titleTextView)
        val iconView: ImageView = view.findViewById(com.jalvazo.bbwy.R.id.icon)
        val descTextView: TextView = view.findViewById(R.id.descTextView)
        val arrowView: View = view.findViewById(R.id.arrow)
        val lineView: View = view.findViewById(com.jalvazo.bbwy.R.id.line)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data: MineData = items[position]
        viewHolder.titleView.text = data.title
        viewHolder.iconView.setImageResource(data.imageResource)
        // Both branches set the text and the arrow, because a recycled holder may still carry the
        // other state. A row with a description shows it in place of the arrow.
        if (!TextUtils.isEmpty(data.desc)) {
            viewHolder.descTextView.text = data.desc
            viewHolder.arrowView.visibility = View.GONE
        }
        else {
            viewHolder.descTextView.text = ""
            viewHolder.arrowView.visibility = View.VISIBLE
        }

        // Only the final row hides its divider. For example, with 7 items, position 6 hides it and
        // positions 0 to 5 show it.
        if (position == items.size - 1) {
            viewHolder.lineView.visibility = View.GONE
        }
        else {
            viewHolder.lineView.visibility = View.VISIBLE
        }

        // The handler captures this row's data, so a tap acts on the item bound here.
        viewHolder.itemView.setSafeClickListener {
            when (data.type) {
                MineDataType.FAST_WITHDRAW -> {
                    AdCampApiClientDataManager.run {
                        if (AdCampApiClientDataManager.checkLoginOrGo(fragment)) {
                                    fragment.startAnotherTopFragment(
                                        WithdrawTheWallFragment
                                            .newInstance(0, true))
                        }
                    }
                }

                MineDataType.FAST_EARN -> {
                    AdCampApiClientDataManager.run {
                        if (AdCampApiClientDataManager.checkLoginOrGo(fragment)) {
                            // Both nested run blocks are null-safe calls, so when either
                            // userTheWallInfo or userBaseInfo is null the tap does nothing.
                            userTheWallInfo?.run {
                                userBaseInfo?.run {
                                    val dateFormat =
                                        SimpleDateFormat("yyyy-MM-dd");
                                    // calendar holds the current time minus one day, and the
                                    // registration date parses to midnight of that day. A user
                                    // registered any time today is blocked, because yesterday's
                                    // same time is before today's midnight. A user registered
                                    // yesterday passes.
                                    val calendar =
                                        Calendar.getInstance();
                                    calendar.add(
                                        Calendar.DATE,
                                        -1
                                    );
                                    // The credit check runs first, so a user failing both rules
                                    // sees only the score message. A null registerTime skips the
                                    // date rule.
                                    val fastEarnWill = globalInitSetting.fastEarnWill
                                    // Needs enough credit score and at least one day since registration
                                    if (creditScore < fastEarnWill) {
                                        "信用积分需大于${fastEarnWill}分".toast()
                                    } else if (this.registerTime != null && calendar.time.before(
                                            dateFormat.parse(this.registerTime!!)
                                        )
                                    ) {
                                        "注册需满1天".toast()
                                    } else {
                                        fragment.startAnotherTopFragment(FastEarnFragment.create())
                                    }
                                }
                            }
                        }
                    }
                }

                MineDataType.WITHDRAW -> {
                    if (AdCampApiClientDataManager.checkLoginOrGo(fragment)) {
                        // Withdrawal opens Withdraw2Fragment only when MaskSettings.isAreaEnable
                        // equals 1. Any other value starts PackageActivity with the fragment's
                        // context.
                        if (MaskSettings.isAreaEnable == 1) {
                            fragment.startAnotherTopFragment(Withdraw2Fragment.newInstance())
                        } else {
                            PackageActivity.start(fragment.requireContext())
                        }
                    }
                }

                // Together with FAQ, this is the only branch that runs without the login check.
                MineDataType.CUSTOMER_SERVICE -> {
                    InvitationShareManager.share()
                }

                MineDataType.FEED_BACK ->{
                    if (AdCampApiClientDataManager.checkLoginOrGo(fragment)) {
                        fragment.startAnotherTopFragment(FeedbackFragment.createFragment())
                    }
                }

                MineDataType.MY_BILL -> {
                    if (AdCampApiClientDataManager.checkLoginOrGo(fragment)){
                        fragment.startAnotherTopFragment(
                            BalanceRecordFragment.newInstance()
                        )
                    }
                }
                MineDataType.FAQ -> {
                    openStaticPage(fragment, StaticPageKey.Faq)
                }

                else -> {

                }
            }

        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_mine, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
