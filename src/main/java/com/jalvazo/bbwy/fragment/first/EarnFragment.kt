/*
 * Shows the user's coin balance and its cash value, a horizontal daily check-in strip, a vertical
 * task list and a "more tasks" list, and starts the withdraw flow. Data reaches the screen through
 * onChanged, which the presenter is given as an observer in setupPresenter, and which the
 * account-info callbacks also call directly. onChanged picks a branch by the runtime type of the
 * value and rebuilds the matching view. Loads start from initView when logged in, again on the
 * "refresh_current", "login" and "refresh_task" bus events, and the balance reloads whenever the
 * page becomes visible. setupPresenter and initMoreTaskList must run before any request, because
 * presenter is lateinit and a missing moreTaskAdapter drops "more task" results.
 */
package com.jalvazo.bbwy.fragment.first

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.activity.PackageActivity
import com.jalvazo.bbwy.adapter.SignAdapter
import com.jalvazo.bbwy.adapter.TaskAdapter
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.DailyCheckInfo
import com.jalvazo.bbwy.data.bean.CommonTask
import com.jalvazo.bbwy.data.bean.SignInfo
import com.jalvazo.bbwy.data.bean.SignTask
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.scratchticket.ScratchTicketFragment
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.bbwy.fragment.second.withdraw.Withdraw2Fragment
import com.jalvazo.bbwy.presenter.TaskCenterPresenter
import com.jalvazo.bbwy.reward.RewardManager
import com.jalvazo.bbwy.tasklist.TaskListAdapter
import com.jalvazo.bbwy.view.LoadingView
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.utillibrary.widget.MyListView
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType
import com.melnerex.apiclient.apis.adcamp.models.GetNewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp

class EarnFragment : BaseFragment(), Observer<Any?> {
    /**
     * Assigned only in setupPresenter; any request made before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TaskCenterPresenter

    /**
     * Replaced by a new adapter on every bindSignList call, so it holds only the latest check-in
     * data.
     */
    private var signAdapter: SignAdapter? = null

    /**
     * Created once in initMoreTaskList; while it is null, GetNewGuyTaskDTO results are skipped by
     * the safe-call run block in onChanged.
     */
    private var moreTaskAdapter: TaskListAdapter? = null

    /**
     * The list handed to SignAdapter; bindSignList clears it and refills it from signInfoList on
     * each rebuild.
     */
    private val signInfos = ArrayList<SignInfo>()
    /**
     * Starts at day 0 and stays there until the first DailyCheckInfo replaces it.
     */
    private var signTask = SignTask().apply { currentDay = 0; signDays = 0 }
    private var signInfoList: List<SignInfo> = ArrayList<SignInfo>()
    private val commonTasks = ArrayList<CommonTask>()

    private fun initMoreTaskList() {
        moreTaskAdapter = TaskListAdapter(
            requireContext(),
            mutableListOf(),
            R.layout.item_list_task_earn
        )
        // The same adapter is both the list adapter and the item click listener, so item clicks go
        // to the adapter.
        requireView().findViewById<MyListView>(com.jalvazo.bbwy.R.id.lv_more_task).adapter = moreTaskAdapter
        requireView().findViewById<MyListView>(com.jalvazo.bbwy.R.id.lv_more_task).setOnItemClickListener(moreTaskAdapter)
    }

    /**
     * Does nothing unless the host is MainActivity and this fragment is its current tab; every
     * call shown here uses the default isEarn = false.
     */
    private fun updateMainTab(
        isEarn: Boolean = false
    ) {
        requireActivity().run {
            if (this is MainActivity) {
                if (tabHelper().isCurrent(this@EarnFragment)) {
                    tabHelper().refreshTab(isEarn)
                }
            }
        }
    }

    private fun requestAccountInfo() {
        // A null account result is ignored, so the loading view stays visible; a non-null one goes
        // through the same onChanged path as presenter data.
        with(AdCampApiClientDataManager) { getUserAccountInfo(true) { if (it != null) onChanged(it) } }
        presenter.loadDailyCheckInfo()
    }

    private fun requestDailyCheck() {
        presenter.loadSportTasks()
    }

    private fun requestTaskList() {
        presenter.loadDailyTasks()
    }

    /**
     * Initialize its Presenter
     */
    private fun setupPresenter() {
        // Registers with the tab helper before the presenter exists, so updateMainTab can later
        // find this fragment as the current tab.
        requireActivity().run {
            if (this is MainActivity) {
                tabHelper().register(this@EarnFragment)
            }
        }
        presenter = TaskCenterPresenter(this@EarnFragment)
        // Passing this fragment as the observer is what routes loaded data into onChanged.
        presenter.observeData(this@EarnFragment)
    }

    /**
     * Constructor daily check data
     */
    private fun bindSignList() {
        // 每日签到
        signInfos.clear()
        signInfos.addAll(signInfoList)
        // A fresh adapter is built on every update instead of updating the old one.
        signAdapter = SignAdapter(this@EarnFragment)
        // currentDay tells the adapter which day is today, as set in the DailyCheckInfo branch.
        signAdapter?.setData(signInfos, signTask.currentDay, requireContext())
        requireView().findViewById<RecyclerView>(R.id.checkInRecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.checkInRecyclerView).adapter = signAdapter
    }

    /**
     * Build task data
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindTaskList() {
        // 任务列表
        val taskAdapter = TaskAdapter(this@EarnFragment)
        // Receives commonTasks itself, not a copy, so the list cleared and refilled in onChanged
        // is the one the adapter reads.
        taskAdapter.setData(commonTasks, requireContext())
        requireView().findViewById<RecyclerView>(R.id.sportRecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.sportRecyclerView).adapter = taskAdapter
        // Cancels the countdowns on the new adapter before the full redraw.
        taskAdapter.cancelCountDowns()
        taskAdapter.notifyDataSetChanged()
    }

    /**
     * Page load
     */
    override fun initView(view: View) {
        // The loading view is hidden only after account info has been shown successfully in
        // onChanged.
        this.view?.findViewById<LoadingView>(R.id.loadingView)?.show()

        setupPresenter()
        initMoreTaskList()

        // When logged out nothing is requested and the loading view stays up; the "login" event
        // handler below loads everything later.
        if (AdCampApiClientDataManager.isLogin) {
            requestAccountInfo()
            requestTaskList()
            requestDailyCheck()
        }

        // Button to withdraw money
        requireView().findViewById<Button>(R.id.withdrawButton).setSafeClickListener {
            // An area flag equal to 1 opens the in-app withdraw page; any other value opens
            // PackageActivity.
            if (MaskSettings.isAreaEnable == 1) {
                startAnotherTopFragment(
                    Withdraw2Fragment.newInstance()
                )
            } else {
                PackageActivity.start(requireContext())
            }
        }

        // Each bus observer is bound to this fragment's lifecycle and ignores null or false
        // payloads.
        LiveEventBus.getInstance().getOrCreate("refresh_current", Boolean::class.javaObjectType).observe(
            this,
            Observer { result ->
                if (result != true) return@Observer
                if (AdCampApiClientDataManager.isLogin) {
                    // Refreshes the tab first, then reloads account, task and check-in data.
                    updateMainTab()

                    requestAccountInfo()

                    requestTaskList()

                    requestDailyCheck()
                }
            }
        )

        // Unlike the other two handlers, this one reloads without checking isLogin and without
        // refreshing the tab.
        LiveEventBus.getInstance().getOrCreate("login", Boolean::class.javaObjectType).observe(
            this,
            Observer { result ->
                if (result != true) return@Observer
                requestAccountInfo()

                requestTaskList()

                requestDailyCheck()
            }
        )

        LiveEventBus.getInstance().getOrCreate("refresh_task", Boolean::class.javaObjectType).observe(
            this,
            Observer { result ->
                if (result != true) return@Observer
                if (AdCampApiClientDataManager.isLogin) {
                    // Only the presenter's sport task load runs here; account and daily data are
                    // not reloaded.
                    requestDailyCheck()
                }
            }
        )
    }

    /**
     * Observer data response
     */
    @SuppressLint("SetTextI18n")
    override fun onChanged(data: Any?) {
        // Any unmatched type is ignored. Each branch catches and logs its own exceptions, so a
        // failure partway through can leave some views updated and others not.
        when (data) {
            is UserAccountInfoRsp -> {
                try {
                    // 设置 用户金币数量
                    view?.findViewById<TextView>(R.id.myCoins)?.text = data.userGoldCoinBalance.toString()
                    // 设置 用户金币对人名币数量
                    val money = String.format(
                        "%.2f",
                        data.userGoldCoinBalance.toDouble() / AdCampApiClientDataManager.globalInitSetting.appSetting.goldToRmb
                    )
                    // Example: a balance of 12345 with a goldToRmb of 10000 gives 1.2345,
                    // formatted as "1.23", which is shown as "≈1.23元".
                    view?.findViewById<TextView>(R.id.coinsToMoney)?.text =
                        "≈" + money + "元"
                    view?.findViewById<LoadingView>(R.id.loadingView)?.hide(true)
                } catch (e: Exception) {
                    e.log()
                }
            }
            is DailyCheckInfo -> {
                try {
                    // 设置 签到天数
                    view?.findViewById<TextView>(R.id.checkInDays)?.text = data.today.signInDayCount.toString()
                    // 设置 签到日期
                    val _signTask = SignTask()
                    // The highlighted day is the count itself if today is already signed,
                    // otherwise the next day; for example, a count of 3 unsigned gives day 4, and
                    // signed gives day 3.
                    _signTask.currentDay = if (data.today.todayIsSignIn) data.today.signInDayCount else data.today.signInDayCount + 1
                    signTask = _signTask
                    val list = data.list.asSequence().map {
                        SignInfo().apply {
                            coins = it.rewardPrice.toInt()
                            // Only signType 1 counts as signed; any other value maps to 0. Every
                            // entry gets the same fixed taskId, taskType and isDouble.
                            isSign = if (it.signType == 1) 1 else 0
                            signDay = it.dayOrder
                            isDouble = 0
                            taskId = 13
                            taskType = 5
                        }
                    }.toMutableList()
                    signInfoList = list
                    bindSignList()
                } catch (e: Exception) {
                    e.log()
                }
            }
            is GetNewGuyTaskDTO -> {
                try {
                    moreTaskAdapter?.run {
                        // When every task is complete the adapter is left unchanged, so items
                        // shown earlier stay on screen.
                        if (data.isAllTasksCompleted) return@run
                        val newGuyTasks =
                            data.newGuyTasks
                                .filter {
                                    // SearchTask entries are dropped when app-market comments are
                                    // disabled in the global settings; all other types pass.
                                    if (!AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.appMarketCommentEnable && it.urlType == SameDayTaskActivityType.SearchTask) {
                                        return@filter false
                                    }
                                    return@filter true
                                }
                        val list = ArrayList<TaskListAdapter.ListViewItem>()
                        for (item in newGuyTasks) {
                            // Each task type maps to an icon, a click action and a description,
                            // which are packed into a Triple for the list item below.
                            val i = when(item.urlType) {
                                SameDayTaskActivityType.HowMuchMoney -> {
                                    Triple(R.drawable.ic_wheel, {
                                        mock("more_task_lucky_wheel");startAnotherTopFragment(
                                        LuckyDrawFragment.newInstance()
                                    ) }, item.rewardExplain)
                                }
                                SameDayTaskActivityType.CpcSameDayFristPRize-> {
                                    Triple(R.drawable.ic_scratch, {
                                        startAnotherTopFragment(
                                            ScratchTicketFragment.create()
                                        ) }, item.rewardExplain)
                                }
                                SameDayTaskActivityType.SearchTask -> {
                                    Triple(R.drawable.ic_star, {mock("more_task_comment"); RewardManager.rateOnMarket()}, item.rewardExplain)
                                }
                                SameDayTaskActivityType.PlayGame -> {
                                    Triple(R.drawable.ic_game, {
                                        val rewardExplain = item.rewardExplain
                                        // The app to open is chosen by text in rewardExplain; a
                                        // null value makes the click do nothing, and unmatched
                                        // text falls back to openDragonApp.
                                        if (rewardExplain != null) {
                                            when {
                                                rewardExplain.contains("步步为赢") -> RewardManager.openBbwyApp()
                                                rewardExplain.contains("豆豆龙") -> RewardManager.openDragonApp()
                                                rewardExplain.contains("萌虎") -> RewardManager.openMengApp()
                                                else -> RewardManager.openDragonApp()
                                            }
                                        }
                                    }, item.rewardExplain)
                                }
                                else -> {
                                    Triple(R.drawable.ic_adv_white, {
                                        val url = item.url
                                        // Only a non-blank URL starting with "http" (which also
                                        // covers https) opens the web view; otherwise the click
                                        // does nothing.
                                        if (url != null && url.isNotBlank() && url.startsWith("http")) {
                                            startAnotherTopFragment(
                                                TbsWebViewFragment.create(item.name, url)
                                            )
                                        }
                                    }, item.rewardExplain)
                                }
                            }
                            // A null name or description becomes an empty string, and the reward
                            // price is truncated to an Int.
                            list.add(
                                TaskListAdapter.ListViewItem(
                                    icon = i.first,
                                    name = item.name ?: "",
                                    desc = i.third ?: "",
                                    coin = item.rewardPrice.toInt(),
                                    callback = i.second
                                )
                            )
                        }
                        // Replaces the adapter's items entirely, then redraws the list.
                        this.setItems(list)
                        notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.log()
                }
            }
            is List<*> -> {
                try {
                    // Because of type erasure, only the first element is checked; an empty list or
                    // another element type is ignored and leaves the old tasks on screen.
                    if (data.size > 0 && data[0] is com.melnerex.apiclient.apis.adcamp.models.CommonTask) {
                        // The unchecked cast assumes every element has the same type as the first;
                        // a mixed list would fail inside this try and be logged.
                        val list = data as List<com.melnerex.apiclient.apis.adcamp.models.CommonTask>
                        commonTasks.clear()
                        // Copies each API task field by field into the local CommonTask bean that
                        // TaskAdapter uses.
                        val newTasks = list.asSequence().map {
                            CommonTask().apply {
                                bigTitle = it.bigTitle
                                coins = it.coins
                                doneCount = it.doneCount
                                iconUrl = it.iconUrl
                                taskId = it.taskId
                                isDouble = it.isDouble
                                isSport = it.isSport
                                seconds = it.seconds
                                smallTitle = it.smallTitle
                                status = it.status
                                taskType = it.taskType
                                upCount = it.upCount
                            }
                        }.toMutableList()
                        commonTasks.addAll(newTasks)
                        // Rebuilds the task list with a new adapter over the refilled commonTasks.
                        bindTaskList()
                    }
                } catch (e: Exception) {
                    e.log()
                }
            }
            else -> {}
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // Refreshes the main tab with isEarn left at false each time this page becomes visible,
        // and shows the account as it is now.
        updateMainTab()
        // Unlike requestAccountInfo, this reloads only the balance and not the daily check-in
        // info.
        with(AdCampApiClientDataManager) { getUserAccountInfo(true) { if (it != null) onChanged(it) } }
    }

    override fun getLayoutId(): Int {
        // The layout must contain every view id looked up above, because
        // requireView().findViewById lookups are not null-checked.
        return R.layout.fragment_earn
    }
}
