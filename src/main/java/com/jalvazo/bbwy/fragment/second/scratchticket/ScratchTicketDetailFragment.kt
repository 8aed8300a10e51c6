/*
 * Shows a scratch ticket for the id passed in the arguments, as two stacked scratch layers over a
 * 3x3 grid of emoji images. getRootView inflates the binding and shows the loading view. initView
 * then locks both layers, wires their touch handlers and calls loadScratchResult. The result
 * callback sets the prize label, builds the grid, unlocks the top layer and registers the
 * completion callbacks. Scratching off the top layer unlocks the bottom one and opens the ticket
 * with second argument 0; finishing the bottom layer opens it again with 1. Two timestamp fields
 * hold the debounce state for the two touch handlers.
 */
package com.jalvazo.bbwy.fragment.second.scratchticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.ScratchTicketGridViewAdapter
import com.jalvazo.bbwy.adapter.ScratchTicketGridViewAdapter.GridViewItem
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentScratchTicketDetailBinding
import com.jalvazo.bbwy.dialog.PromptDialogs
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getStatusBarHeight

/**
 * 刮刮卡详情页Fragment
 * 负责展示刮刮卡内容、处理刮卡逻辑、与服务端进行交互
 */
class ScratchTicketDetailFragment : BaseFragment() {
    
    // 数据绑定实例
    private lateinit var binding: FragmentScratchTicketDetailBinding
    
    // 刮刮卡ID（延迟初始化）
    private val ticketIdLazy: Lazy<Long> = lazy { requireArguments().getLong("id") }
    
    /**
     * 刮刮卡ID属性访问器
     */
    val ticketId: Long get() = ticketIdLazy.value
    
    // 防抖辅助字段（避免快速重复触发）
    @Volatile private var lastCoverTouchMs: Long = 0
    /**
     * Written only inside the synchronized isHintDebounced, so the read and update of the
     * timestamp happen as one step.
     */
    @Volatile private var lastHintMs: Long = 0
    /**
     * The check uses <=, so a touch exactly 1000 ms after the previous one is still suppressed.
     */
    private val coverDebounceMs = 1000 // 刮层触发防抖
    private val hintDebounceMs = 3000  // 提示展示防抖
    
    // GridView可选的图标资源ID
    private val items = arrayListOf(
        GridViewItem(R.mipmap.emoji1, null),
        GridViewItem(R.mipmap.emoji2, null),
        GridViewItem(R.mipmap.emoji3, null),
        GridViewItem(R.mipmap.emoji4, null),
        GridViewItem(R.mipmap.emoji5, null),
        GridViewItem(R.mipmap.emoji6, null),
        GridViewItem(R.mipmap.emoji7, null),
        GridViewItem(R.mipmap.emoji8, null),
        GridViewItem(R.mipmap.emoji9, null),
        GridViewItem(R.mipmap.emoji10, null),
        GridViewItem(R.mipmap.emoji11, null),
        GridViewItem(R.mipmap.emoji12, null),
        GridViewItem(R.mipmap.emoji13, null),
        GridViewItem(R.mipmap.emoji14, null),
        GridViewItem(R.mipmap.emoji15, null),
        GridViewItem(R.mipmap.emoji16, null),
        GridViewItem(R.mipmap.emoji17, null),
        GridViewItem(R.mipmap.emoji18, null),
        GridViewItem(R.mipmap.emoji19, null),
        GridViewItem(R.mipmap.emoji20, null),
        GridViewItem(R.mipmap.emoji21, null),
        GridViewItem(R.mipmap.emoji22, null),
        GridViewItem(R.mipmap.emoji23, null),
        GridViewItem(R.mipmap.emoji24, null),
        GridViewItem(R.mipmap.emoji25, null),
        GridViewItem(R.mipmap.emoji26, null),
        GridViewItem(R.mipmap.emoji27, null),
        GridViewItem(R.mipmap.emoji28, null),
        GridViewItem(R.mipmap.emoji29, null),
        GridViewItem(R.mipmap.emoji30, null),
        GridViewItem(R.mipmap.emoji31, null),
        GridViewItem(R.mipmap.emoji32, null),
        GridViewItem(R.mipmap.emoji33, null),
        GridViewItem(R.mipmap.emoji34, null),
        GridViewItem(R.mipmap.emoji35, null),
        GridViewItem(R.mipmap.emoji36, null)
    )

    /**
     * 上层刮刮卡的触摸处理：
     * 若结果尚未加载出来，提示稍等并重新加载。
     */
    private fun handleCoverTouch() {
        // Every call moves the timestamp, even a suppressed one, so steady touching keeps being
        // ignored until a full second passes quietly.
        if (isCoverTouchDebounced()) return
        // The label is filled only by loadScratchResult for rewardType 0, 1 or 2, so empty text
        // means no usable result has arrived yet.
        if (binding.tvScratchItemType.text.isEmpty()) {
            ToastUtils.showToast("请稍等")
            // Each successful reload registers both over callbacks again and rebuilds the grid.
            loadScratchResult()
        }
    }

    /**
     * 设置顶部栏
     */
    private fun setupTopBar() {
        (binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Pushes the title bar below the status bar.
            topMargin = getStatusBarHeight()
        }
        // The first lambda pops this fragment; the second is empty.
        binding.titleBar.setClickListeners({ pop() }, {})
    }

    /**
     * 调用后端"拆开刮刮卡"接口
     *
     * @param isAward 是否中奖
     * @param winningCode 中奖码，可为 null
     */
    private fun openScratchTicket(isAward: Boolean, winningCode: String?) {
        // 未中奖或没有中奖码时传 "losing_lottery"
        val winningCodeParam: String = if (isAward && winningCode != null) winningCode else "losing_lottery"

        // The Long id is narrowed with toInt, which keeps only its low 32 bits. The top layer
        // passes 0 here, while the bottom layer passes 1 with an empty code.
        AdCampApiClientDataManager.openScratchTicket(
            ticketId.toInt(),
            0,
            winningCodeParam
        ) { response ->
            if (response.isSuccess && response.busParam != null) {
                // 通知刷新刮刮卡数据
                LiveEventBus.get().getOrCreate("refresh_scratch_ticket", Boolean::class.javaObjectType).post(true)
                // Safe to unwrap here because the condition above has just checked it.
                val param = response.busParam!!
                if (param.isReward) {

                    // rewardType 0, 1 and 2 open dialogs B, A and C. Any other value shows
                    // nothing. The amount is truncated, so 2.5 is shown as "2".
                    when(param.rewardType){
                        0 -> {
                            PromptDialogs().showAmountDialogB(
                                context = requireContext(), amount = param.rewardAmount.toInt().toString()
                            )
                        }
                        1 -> {
                            PromptDialogs().showAmountDialogA(
                                context = requireContext(), amount = param.rewardAmount.toInt().toString()
                            )
                        }
                        2 -> {
                            PromptDialogs().showAmountDialogC(
                                context = requireContext(), amount = param.rewardAmount.toInt().toString()
                            )
                        }
                    }
                } else {
                    // Reached only on a successful response with isReward false. A failed response
                    // shows no message at all.
                    ToastUtils.showToast("很抱歉，您未抽中！")
                }
            }
        }
    }

    /**
     * Result flow: fetch the ticket result, then fill the label and grid, and arm both scratch
     * layers with that response.
     */
    @SuppressLint("SetTextI18n")
    private fun loadScratchResult() {
        // The response lambda is captured by both over callbacks, so their later calls read this
        // first response, not a fresh one.
        AdCampApiClientDataManager.getScratchTicketResult(
            ticketId.toInt()
        ) { response ->
            if (response.isSuccess && response.busParam != null) {

                // 结果返回后允许刮上层
                binding.firstTicketView.setScratchTicketViewIsWork(true)

                // Text, grid and content visibility change inside runOnMainThreadLater. The layer
                // unlock and callback registration around it run directly in the response lambda.
                ThreadUtils.runOnMainThreadLater {

                    // The label is left empty for any other rewardType, which keeps
                    // handleCoverTouch offering a reload.
                    when(response.busParam!!.rewardType){
                        0 -> {
                            binding.tvScratchItemType.text = "即可获得" + response.busParam!!.rewardAmount.toInt() + "金币"
                        }
                        1 -> {
                            val cashAmount = response.busParam!!.rewardAmount
                            val wholePart = cashAmount.toInt()
                            // Cash keeps its fraction only when it has one: 1.5 shows "1.5元",
                            // while 2.0 gives wholePart 2 and shows "2元" instead of "2.0元".
                            if (cashAmount - wholePart > 0) {
                                binding.tvScratchItemType.text = "即可获得现金" + cashAmount + "元"
                            } else {
                                binding.tvScratchItemType.text = "即可获得现金" + wholePart + "元"
                            }

                        }
                        2 -> {
                            // The voucher count is truncated to an Int, like the coin amount.
                            binding.tvScratchItemType.text = "即可获得提现券" + response.busParam!!.rewardAmount.toInt() + "张"
                        }
                    }
                    // isAward decides whether the grid really holds as many target icons as the
                    // "刮到X个" text asks for.
                    randomizeTicket(isAward = response.busParam!!.isAward)
                    showContent()
                }
                // 监听刮刮卡层的刮开完成事件
                binding.firstTicketView.setOnOverCallback {
                    // 刮刮卡撕开后
                    binding.secondTicketView.setScratchTicketViewIsWork(true)
                    // isAward and winningCode come from the load response, so a missing code or no
                    // award sends "losing_lottery".
                    val award = response.busParam!!.isAward
                    openScratchTicket(award, response.busParam!!.winningCode)

                }

                // 监听刮刮卡信息的刮开完成事件
                binding.secondTicketView.setOnOverCallback {
                    // 刮开后调用接口，获得金币时显示金币数
                    AdCampApiClientDataManager.openScratchTicket(
                        ticketId.toInt(),
                        1,
                        ""
                    ) {response ->
                        if (response.isSuccess && response.busParam != null) {
                            // Only coin rewards, rewardType 0, update coinTextView. Other types
                            // and failed calls leave it unchanged.
                            if (response.busParam!!.isReward) {
                                if (response.busParam!!.rewardType == 0) {
                                    ThreadUtils.runOnMainThreadLater {
                                        // rewardAmount is truncated with toLong, so 10.9 is shown
                                        // as "10金币".
                                        binding.coinTextView.text = response.busParam!!.rewardAmount.toLong().toString() + "金币"
                                    }
                                }
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * 触摸下层时提示先刮上层（3 秒内只提示一次）
     */
    private fun showScratchFirstHint() {
        // Uses a separate 3000 ms window, so hint toasts do not interfere with the cover-touch
        // debounce.
        if (isHintDebounced()) return
        ToastUtils.showToast("请先刮上面")
    }

    /**
     * 根据 awardCount 和 rewardType 填充 GridView
     */
    private fun fillGrid(awardCount: Int, rewardType: Int) {
        // The grid always gets 9 cells: awardCount targets plus 9 - awardCount others. Callers
        // pass 0 to 4.
        val data = ArrayList<GridViewItem>()
        if(awardCount > 0) {
            // 1. 先放 awardCount 个“目标图标”（rewardType）
            repeat(awardCount) {

                // Here rewardType is a drawable resource id chosen from items, not the server's
                // reward category.
                data.add(GridViewItem(rewardType, null))
            }
        }
        // 2. 再放 (9 - awardCount) 个“随机非目标图标”
        repeat(9 - awardCount) {
            var randomSrc: Int?
            do {
                // Re-draws until the pick differs from the target. All 36 sources are distinct, so
                // each draw is accepted with probability 35/36 and the loop ends.
                randomSrc = items[(0 until items.size).random()].source
            } while (randomSrc != null && randomSrc == rewardType) // 确保不等于最终要显示的 rewardType

            // Because of the loop above, filler cells never repeat the target icon, so only the
            // cells added first can match it.
            data.add(GridViewItem(randomSrc, null))
        }
        // 3. 随机打乱顺序
        data.shuffle()
        // 4. 给 GridView 设置数据
        binding.gridView.adapter = ScratchTicketGridViewAdapter(requireContext(), data)
    }



    /**
     * 1. 随机选一个奖励图标（从整个 items 列表中随机取一个）
     * 2. 随机生成奖励个数 count（1～4）
     * 3. 填充九宫格
     */
    private fun randomizeTicket(isAward : Boolean) {
        // 随机选一个奖励图标
        val randomIndex = (0 until items.size).random()
        // This rewardType is a GridViewItem; its source becomes the target icon.
        val rewardType =items[randomIndex]
        val rewardResId = rewardType.source
        // Every entry in items has a non-null source, so these unwraps hold.
        setRewardImage(rewardResId!!)

        // 随机生成一个相同图标的数量（1～4）
        val awardCount = (1..4).random()
        // 显示“刮到X个”
        setScratchCountText(awardCount)

        // Winning grid: exactly awardCount targets, matching the displayed count.
        if (isAward) {
            fillGrid(awardCount, rewardType.source!!)
        } else {
            // 未中奖时放入的目标图标少于要求的数量
            val awardCount = if (awardCount == 1) 0 else (1 until awardCount).random()
            // Losing grid: the target count is always below the displayed count. Displayed 1 gives
            // 0, and displayed 4 gives a random 1 to 3.
            fillGrid(awardCount, rewardType.source!!)
        }
    }

    /**
     * 设置“刮到X个”的文本
     */
    @SuppressLint("SetTextI18n")
    private fun setScratchCountText(count: Int) {
        // For count 3 this shows "刮到3个".
        binding.thirdTextView.text = "刮到$count" + "个"
    }

    /**
     * 设置奖励图标
     */
    private fun setRewardImage(resId: Int) {
        // The target icon shown next to the count text, the same resource placed in the grid.
        binding.imageView.setImageResource(resId)
    }

    // 显示内容并结束加载状态
    private fun showContent() {
        // The content stays hidden until the first result has been applied.
        binding.linearLayout.visibility = View.VISIBLE
        // Ends the loading state begun in getRootView.
        binding.loadingView.hideLoading(true)
    }
    /**
     * The layout used by getRootView for the data-binding inflate.
     */
    override fun getLayoutId() = R.layout.fragment_scratch_ticket_detail
    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // binding is assigned only here, so every other method that touches binding depends on
        // this running first.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container, false
        )
        // Loading stays visible until showContent hides it after a result arrives.
        binding.loadingView.showLoading()
        return binding.root
    }
    /**
     * Locks both layers before loading, so neither can be scratched until a result arrives.
     */
    override fun initView(view: View) {
        setupTopBar()
        // The bottom layer unlocks only in the top layer's over callback.
        binding.secondTicketView.setScratchTicketViewIsWork(false)
        binding.secondTicketView.setOnTouchEvent {
            // 显示防抖提示
            showScratchFirstHint()
        }
        // The top layer unlocks only after a successful result.
        binding.firstTicketView.setScratchTicketViewIsWork(false)
        binding.firstTicketView.setOnTouchEvent {
            // 使用防抖逻辑，防止重复点击
            handleCoverTouch()
        }
        // 开始加载刮刮卡数据
        loadScratchResult()
    }

    /**
     * Synchronized on the fragment instance. The first call returns false because the timestamp
     * starts at 0.
     */
    @Synchronized
    fun isCoverTouchDebounced(): Boolean {
        val now = System.currentTimeMillis()
        // For example, the last touch at 10_000 and a new one at 10_800 give 800 <= 1000, so the
        // touch is suppressed.
        val debounced = (now - lastCoverTouchMs) <= coverDebounceMs
        lastCoverTouchMs = now
        return debounced
    }

    @Synchronized
    fun isHintDebounced(): Boolean {
        val now = System.currentTimeMillis()
        // With the 3000 ms window, a second touch at +2500 ms is suppressed, while one at +3500 ms
        // shows the hint.
        val debounced = (now - lastHintMs) <= hintDebounceMs
        lastHintMs = now
        return debounced
    }

    /**
     * The only place shown that sets the "id" argument that ticketIdLazy reads.
     */
    companion object Factory {
        /**
         * 根据 ticketId 构造并返回本 Fragment 的实例。
         *
         * @param id 刮刮卡的唯一标识
         */
        fun newInstance(id: Long): ScratchTicketDetailFragment {
            // The key must match the one ticketIdLazy reads. requireArguments throws
            // IllegalStateException if the arguments were never set.
            val args = Bundle().apply {
                putLong("id", id)
            }
            // The arguments are attached before the fragment is returned, so ticketId can be read
            // once it runs.
            return ScratchTicketDetailFragment().apply {
                arguments = args
            }
        }
    }

}
