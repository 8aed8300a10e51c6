/*
 * Shows one category of tasks in a vertical RecyclerView with pull-to-refresh and load-more,
 * feeding it from one of two sources chosen by the category argument. The default category uses
 * HallTaskAdapter, filled through MokuManager.loadTaskList and taskCallback. Every other category
 * uses HallTask2Adapter, filled through a TaskApi fetch whose result lambdas are written inline.
 * onLazyInitView polls until MokuManager.isInitialized and then loads page 1, and the refresh,
 * load-more and retry actions call loadData again. The state shared by these paths is page,
 * isRefresh and loaded, and clicks on a row either open the task or show its full text in a
 * bubble.
 */
package com.jalvazo.bbwy.fragment.second.thewall

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendasz.moku.planet.entity.ApiDataCallBack
import com.fendasz.moku.planet.helper.MokuHelper
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.HallTask2Adapter
import com.jalvazo.bbwy.adapter.HallTaskAdapter
import com.jalvazo.bbwy.ads.MokuManager
import com.jalvazo.bbwy.ads.TaskApi
import com.jalvazo.bbwy.ads.WechatLoginHelper
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentHallListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.xujiaji.happybubble.BubbleDialog
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.CoroutineUtils
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.launchOnMain
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.recyclerview.complex.GlideRecyclerInterceptor
import kotlinx.coroutines.delay

class HallListFragment:BaseFragment(){
    private lateinit var mBinding: FragmentHallListBinding
    /**
     * Read lazily from the arguments that newInstance sets, so it must not be touched before
     * arguments exist. A missing value becomes "", which picks HallTask2Adapter in initView and
     * matches no branch in loadData, so nothing is ever requested.
     */
    private val category by lazy {requireArguments().getString("category")?:""}

    /**
     * Only one of the two adapters is initialized for a given category. Touching the other throws
     * UninitializedPropertyAccessException, which is why taskCallback, the only user of this one,
     * is passed only from the default-category branch.
     */
    private lateinit var hallTaskAdapter: HallTaskAdapter

    private lateinit var hallTask2Adapter:HallTask2Adapter

    /**
     * Category string that selects the Moku path: HallTaskAdapter, taskCallback, guide dialog and
     * MokuManager loading.
     */
    private val defaultCategory = "采蘑菇"

    /**
     * Becomes true when the first successful response switches loadingView to content. Error paths
     * reset it only while loadingView is still loading, so a failure after content is shown keeps
     * the list visible.
     */
    private var loaded=false

    /**
     * Persisted through PrefDelegate as a Long defaulting to 0L. initView shows the Moku task
     * dialog only when it is non-zero, and no code in this class writes it.
     */
    private var hasShowGuide2 by  PrefDelegate({ "the_wall_guide_has_show2" }, Long::class.javaObjectType, 0L)

    companion object{
        // Use this rather than the constructor, because the lazy category reads the "category" key
        // stored here.
        fun newInstance(category:String): HallListFragment{
            val bundle=Bundle().apply {
                putString("category",category)
            }
            val fragment=HallListFragment()
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun getLayoutId()= R.layout.fragment_hall_list

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets bound LiveData in the layout follow this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        // The loading state stays until a success calls showContent or an early failure calls
        // showError. Those callbacks test isLoading to decide whether to show the error page.
        mBinding.loadingView.showLoading()
        return mBinding.root
    }

    override fun initView(view: View) {
        // The adapter choice must happen before any loadData call, since the callbacks write to
        // whichever adapter was built here.
        if (category == defaultCategory) {
            initTaskAdapter()
        } else {
            initTask2Adapter()
        }
        mBinding.refreshLayout.setOnRefreshListener(createCallback<RefreshLayout> {
            // A pull always restarts from page 1 with isRefresh set.
            loadData(true)
            // Schedules the refresh indicator to close after 2000 ms even if no answer arrives. A
            // successful answer closes it sooner through finishRefresh() in the callbacks.
            mBinding.refreshLayout.finishRefresh(2000)
        }::invoke)
        mBinding.refreshLayout.setOnLoadMoreListener(createCallback<RefreshLayout> {
            // finishLoadMore(2000) below caps the footer spinner the same way when a page never
            // answers.
            loadData(false)
            mBinding.refreshLayout.finishLoadMore(2000)
        }::invoke)
        mBinding.loadingView.setOnRetryClickListener {
            // The retry button on the error page reloads from page 1.
            loadData(true)
        }
        // Checked once when the view is built, so if the SDK finishes initializing later the
        // dialog is not shown for this view.
        if (category == defaultCategory && MokuManager.isInitialized) {
            if (hasShowGuide2 != 0L) {
                MokuHelper.getMokuTaskDialog(context) {
                    it.show()
                }
            }
        }
    }


    private fun initTask2Adapter(){
        hallTask2Adapter= HallTask2Adapter()
        // Only these ids route to the child-click listener below: three text fields for tooltips
        // and the row container for opening the task.
        hallTask2Adapter.addChildClickViewIds( R.id.tv_title,R.id.tv_hour,R.id.tv_distance,R.id.ll_container)
        hallTask2Adapter.setOnItemChildClickListener { _, view, position ->
            if (position < 0) return@setOnItemChildClickListener
            val data=hallTask2Adapter.data[position]
            when(view.id){
                R.id.tv_title->{
                    val name=data.projectName
                    // The tooltip appears only for names longer than 12 characters. A 13-character
                    // name gets a bubble and a 12-character one does not.
                    if(name.isNotEmpty()&&data.projectName.length>12){
                        // A null parent means the root's XML layout params are ignored; the bubble
                        // dialog supplies its own container.
                        val layout= LayoutInflater.from(context).inflate(R.layout.view_hall_tooltip,null)
                        val textView=layout.findViewById<TextView>(R.id.text)
                        textView?.text = data.projectName
                        val bubbleDialog = BubbleDialog<BubbleDialog<*>>(context)
                        bubbleDialog.addContentView(layout)
                        // Anchors the bubble to the tapped view so it points at the truncated
                        // text.
                        bubbleDialog.setClickedView(view)
                        bubbleDialog.setTransParentBackground()
                        bubbleDialog.show()
                    }
                }
                R.id.tv_distance->{
                    // In this adapter tv_distance shows taskTitle, with a tooltip once it exceeds
                    // 5 characters.
                    if(data.taskTitle.length>5){
                        val layout= LayoutInflater.from(context).inflate(R.layout.view_hall_tooltip,null)
                        val textView=layout.findViewById<TextView>(R.id.text)
                        textView?.text=data.taskTitle
                        val bubbleDialog = BubbleDialog<BubbleDialog<*>>(context)
                        bubbleDialog.addContentView(layout)
                        bubbleDialog.setClickedView(view)
                        bubbleDialog.setTransParentBackground()
                        bubbleDialog.show()
                    }
                }
                R.id.tv_hour->{
                    // tv_hour shows taskTypeStr here, with the same 5-character threshold.
                    if(data.taskTypeStr.length>5){
                        val layout= LayoutInflater.from(context).inflate(R.layout.view_hall_tooltip,null)
                        val textView=layout.findViewById<TextView>(R.id.text)
                        textView?.text=data.taskTypeStr
                        val bubbleDialog = BubbleDialog<BubbleDialog<*>>(context)
                        bubbleDialog.addContentView(layout)
                        bubbleDialog.setClickedView(view)
                        bubbleDialog.setTransParentBackground()
                        bubbleDialog.show()
                    }
                }
                R.id.ll_container->{
                    // A tap while logged out does nothing; there is no prompt or login flow on
                    // this path.
                    if (AdCampApiClientDataManager.isLogin) {
                        val userId = AdCampApiClientDataManager.userId
                        TaskApi.showTaskDetail(requireContext(), userId, data.taskId)
                    }
                }
            }
        }
        mBinding.rclTask.adapter = hallTask2Adapter
        mBinding.rclTask.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
    }

    private fun initTaskAdapter(){
        hallTaskAdapter= HallTaskAdapter()
        hallTaskAdapter.addChildClickViewIds( R.id.tv_title, R.id.tv_hour, R.id.tv_distance, R.id.ll_container)
        // Same tooltip pattern as initTask2Adapter, but the fields come from the Moku task's
        // showName and tag lists.
        hallTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (position < 0) return@setOnItemChildClickListener
            val data=hallTaskAdapter.data[position]
            when(view.id){
                R.id.tv_title->{
                    val name=data.showName
                    if(name.isNotEmpty()&&data.showName.length>12){
                        val layout= LayoutInflater.from(context).inflate(R.layout.view_hall_tooltip,null)
                        val textView=layout.findViewById<TextView>(R.id.text)
                        textView?.text = data.showName
                        val bubbleDialog = BubbleDialog<BubbleDialog<*>>(context)
                        bubbleDialog.addContentView(layout)
                        bubbleDialog.setClickedView(view)
                        bubbleDialog.setTransParentBackground()
                        bubbleDialog.show()
                    }
                }
                R.id.tv_hour->{
                    // The size check stops the index from throwing when the task carries no tags.
                    // The tag's tagName must exceed 5 characters.
                    if(data.tagNameStr.size>0&&data.tagNameStr[0].tagName.length > 5){
                        val layout= LayoutInflater.from(context).inflate(R.layout.view_hall_tooltip,null)
                        val textView=layout.findViewById<TextView>(R.id.text)
                        textView?.text=data.tagNameStr[0].tagName
                        val bubbleDialog = BubbleDialog<BubbleDialog<*>>(context)
                        bubbleDialog.addContentView(layout)
                        bubbleDialog.setClickedView(view)
                        bubbleDialog.setTransParentBackground()
                        bubbleDialog.show()
                    }
                }
                R.id.tv_distance->{
                    // The second tag is preferred. If it is missing or short, the first
                    // toCTagNameStr entry is tried, which may be null and is checked first. Two
                    // tags of 3 and 8 characters therefore show the 8-character one.
                    if(data.tagNameStr.size>1&&data.tagNameStr[1].tagName.length > 5){
                        val layout= LayoutInflater.from(context).inflate(R.layout.view_hall_tooltip,null)
                        val textView=layout.findViewById<TextView>(R.id.text)
                        textView?.text=data.tagNameStr[1].tagName
                        val bubbleDialog = BubbleDialog<BubbleDialog<*>>(context)
                        bubbleDialog.addContentView(layout)
                        bubbleDialog.setClickedView(view)
                        bubbleDialog.setTransParentBackground()
                        bubbleDialog.show()
                    }else if(data.toCTagNameStr!=null&&data.toCTagNameStr.size>0&&data.toCTagNameStr[0].tagName.length>5){
                        val layout= LayoutInflater.from(context).inflate(R.layout.view_hall_tooltip,null)
                        val textView=layout.findViewById<TextView>(R.id.text)
                        textView?.text=data.toCTagNameStr[0].tagName
                        val bubbleDialog = BubbleDialog<BubbleDialog<*>>(context)
                        bubbleDialog.addContentView(layout)
                        bubbleDialog.setClickedView(view)
                        bubbleDialog.setTransParentBackground()
                        bubbleDialog.show()
                    }
                }
                R.id.ll_container->{
                    // Opening a Moku task goes through the WeChat login helper, which hands back a
                    // userId on success. The empty failure lambda means a failed login leaves the
                    // screen unchanged.
                    WechatLoginHelper().loginWithUserId(
                            this,
                            { userId ->
                                MokuManager.openTask(userId, requireActivity(), data)
                            },
                            {
                            }
                    )
                }
            }
        }
        mBinding.rclTask.adapter = hallTaskAdapter
        mBinding.rclTask.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        // On API levels below 23 the list gets GlideRecyclerInterceptor attached.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            GlideRecyclerInterceptor.attachTo(mBinding.rclTask)
        }
    }

    /**
     * Holds the mode of the latest loadData call for taskCallback, which is a shared object and
     * cannot capture the refresh argument.
     */
    private var isRefresh = false
    /**
     * The next page to request. Refresh resets it to 1, and each successful load-more advances it
     * by one after the response.
     */
    var page=1
    private var pageSize=20

    /**
     * Used only for the default category and writes only to hallTaskAdapter. A code of 0 counts as
     * success, and any other code is treated like error().
     */
    private val taskCallback = object : ApiDataCallBack<ClientSampleTaskDataList>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun success(code: Int, res: ClientSampleTaskDataList) {
            // The first success also dismisses the full-screen loading view, guarded by loaded so
            // showContent runs once.
            if (code == 0) {
                if (!loaded) {
                    loaded = true
                    mBinding.loadingView.showContent(true)
                }
                // Keep only tasks that have everything needed to display them
                res.list = res.list.filter {
                    !it.showName.isNullOrEmpty() && !it.cybermoneyName.isNullOrEmpty() && !it.tagNameStr.isNullOrEmpty() && !it.icon.isNullOrEmpty()
                }
                // The filter runs before the empty check below. A page whose items all lack a
                // field therefore counts as empty and stops further loading.
                if (isRefresh) {
                    hallTaskAdapter.setList(res.list)
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    // page advances only after an append succeeds, so a failed load-more asks for
                    // the same page again.
                    page += 1
                    hallTaskAdapter.data.addAll(res.list)
                    hallTaskAdapter.notifyDataSetChanged()
                    mBinding.refreshLayout.finishLoadMore()
                    // With totalPage 3, the first load-more requests 2 and leaves page at 3, so 3
                    // > 3 is false. The next one requests 3 and leaves 4, which exceeds 3 and
                    // disables load-more.
                    if (page > res.totalPage || res.list.isEmpty()) {
                        mBinding.refreshLayout.setNoMoreData(true)
                    }
                }
            } else {
                // After content has been shown, a non-zero code changes nothing visible, and the
                // refresh indicator is left to the 2000 ms timeout.
                if (mBinding.loadingView.isLoading) {
                    mBinding.loadingView.showError(true)
                    loaded = false
                }
            }
        }

        override fun error(code: Int, msg: String?) {
            // Network or SDK failures follow the same rule: show the error page only during the
            // initial load.
            if (mBinding.loadingView.isLoading) {
                mBinding.loadingView.showError(true)
                loaded = false
            }
        }
    }

    /**
     * Passed to MokuManager.loadTaskList for failures that arrive as plain messages. The work is
     * posted to the main thread before the toast and view updates.
     */
    private val errorCallback: (String) -> Unit = { err ->
        ThreadUtils.runOnMainThreadLater {
            ToastUtils.showToast(err)
            if (mBinding.loadingView.isLoading) {
                mBinding.loadingView.showError(true)
                loaded = false
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadData(refresh: Boolean){
        isRefresh=refresh
        // A refresh success does not advance page, so the first load-more after a refresh moves 1
        // to 2 here. Later load-mores keep the value the last success left, for example 3 after
        // page 2 arrived.
        if(refresh)page=1 else if(page==1)page=2
        when{
            category==defaultCategory->{
                // taskCallback reads isRefresh, set above, so a second loadData before this answer
                // arrives would change how that answer is applied.
                MokuManager.loadTaskList(
                        requireContext(),
                        page,
                        pageSize,
                        taskCallback,
                        errorCallback
                )
            }
            category=="1小时审核"->{
                // The TaskApi categories need a logged-in user. Otherwise no request is made and
                // the loading view stays as it is.
                if(AdCampApiClientDataManager.isLogin) {
                    TaskApi.fetchOneHourTasks(
                        AdCampApiClientDataManager.userId,
                        page,
                        pageSize,
                        {
                            if(!loaded){
                                loaded=true
                                mBinding.loadingView.showContent(true)
                            }
                            // These lambdas capture the refresh argument itself rather than
                            // isRefresh. Unlike taskCallback they never call setNoMoreData, so
                            // load-more stays enabled after the last page.
                            if(refresh){
                                hallTask2Adapter.setList(it)
                                mBinding.refreshLayout.finishRefresh()
                            }else{
                                page+=1
                                hallTask2Adapter.data.addAll(it)
                                hallTask2Adapter.notifyDataSetChanged()
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        },
                        {
                            ToastUtils.showToast(it)
                            if (mBinding.loadingView.isLoading) {
                                mBinding.loadingView.showError(true)
                                loaded = false
                            }
                        }
                    )
                }
            }
            category=="推荐"->{
                if(AdCampApiClientDataManager.isLogin) {
                    // fetchTaskList is shared by the remaining categories. Only the fourth
                    // argument differs: 0 here, then 1, 2, 3 and 4 in the branches below.
                    TaskApi.fetchTaskList(
                        AdCampApiClientDataManager.userId,
                        page,
                        pageSize,
                        0,
                        {
                            if(!loaded){
                                loaded=true
                                mBinding.loadingView.showContent(true)
                            }
                            if(refresh){
                                hallTask2Adapter.setList(it)
                                mBinding.refreshLayout.finishRefresh()
                            }else{
                                page+=1
                                hallTask2Adapter.data.addAll(it)
                                hallTask2Adapter.notifyDataSetChanged()
                                mBinding.refreshLayout.finishLoadMore()

                            }
                        },
                        {
                            ToastUtils.showToast(it)
                            if (mBinding.loadingView.isLoading) {
                                mBinding.loadingView.showError(true)
                                loaded = false
                            }
                        }
                    )
                }
            }
            category=="简单任务"->{
                if(AdCampApiClientDataManager.isLogin) {
                    // Same request and handlers as the previous branch, with 1 as the fourth
                    // argument.
                    TaskApi.fetchTaskList(
                        AdCampApiClientDataManager.userId,
                        page,
                        pageSize,
                        1,
                        {
                            if(!loaded){
                                loaded=true
                                mBinding.loadingView.showContent(true)
                            }
                            if(refresh){
                                hallTask2Adapter.setList(it)
                                mBinding.refreshLayout.finishRefresh()
                            }else{
                                page+=1
                                hallTask2Adapter.data.addAll(it)
                                hallTask2Adapter.notifyDataSetChanged()
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        },
                        {
                            ToastUtils.showToast(it)
                            if (mBinding.loadingView.isLoading) {
                                mBinding.loadingView.showError(true)
                                loaded = false
                            }
                        }
                    )
                }
            }
            category=="游戏试玩"->{
                if(AdCampApiClientDataManager.isLogin) {
                    // Same pattern, with 2 as the fourth argument.
                    TaskApi.fetchTaskList(
                        AdCampApiClientDataManager.userId,
                        page,
                        pageSize,
                        2,
                        {
                            if(!loaded){
                                loaded=true
                                mBinding.loadingView.showContent(true)
                            }
                            if(refresh){
                                hallTask2Adapter.setList(it)
                                mBinding.refreshLayout.finishRefresh()
                            }else{
                                page+=1
                                hallTask2Adapter.data.addAll(it)
                                hallTask2Adapter.notifyDataSetChanged()
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        },
                        {
                            ToastUtils.showToast(it)
                            if (mBinding.loadingView.isLoading) {
                                mBinding.loadingView.showError(true)
                                loaded = false
                            }
                        }
                    )
                }
            }
            category=="注册下载"->{
                if(AdCampApiClientDataManager.isLogin) {
                    // Same pattern, with 3 as the fourth argument.
                    TaskApi.fetchTaskList(
                        AdCampApiClientDataManager.userId,
                        page,
                        pageSize,
                        3,
                        {
                            if(!loaded){
                                loaded=true
                                mBinding.loadingView.showContent(true)
                            }
                            if(refresh){
                                hallTask2Adapter.setList(it)
                                mBinding.refreshLayout.finishRefresh()
                            }else{
                                page+=1
                                hallTask2Adapter.data.addAll(it)
                                hallTask2Adapter.notifyDataSetChanged()
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        },
                        {
                            ToastUtils.showToast(it)
                            if (mBinding.loadingView.isLoading) {
                                mBinding.loadingView.showError(true)
                                loaded = false
                            }
                        }
                    )
                }
            }
            category=="其他"->{
                if(AdCampApiClientDataManager.isLogin) {
                    // Same pattern, with 4 as the fourth argument. A category not listed in this
                    // when does nothing.
                    TaskApi.fetchTaskList(
                        AdCampApiClientDataManager.userId,
                        page,
                        pageSize,
                        4,
                        {
                            if(!loaded){
                                loaded=true
                                mBinding.loadingView.showContent(true)
                            }
                            if(refresh){
                                hallTask2Adapter.setList(it)
                                mBinding.refreshLayout.finishRefresh()
                            }else{
                                page+=1
                                hallTask2Adapter.data.addAll(it)
                                hallTask2Adapter.notifyDataSetChanged()
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        },
                        {
                            ToastUtils.showToast(it)
                            if (mBinding.loadingView.isLoading) {
                                mBinding.loadingView.showError(true)
                                loaded = false
                            }
                        }
                    )
                }
            }
        }

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Every category waits here, even though only the default one calls MokuManager.
        launchOnMain {
            CoroutineUtils.withMainContext {
                // Poll until the Moku SDK is ready, then load the first page
                while(true){
                    // The delay comes before the check, so the first load starts at least 500 ms
                    // after lazy init even when the SDK is already ready. The loop has no exit
                    // other than initialization.
                    delay(500)
                    if(MokuManager.isInitialized){
                        loadData(true)
                        break
                    }
                }
            }
        }
    }
}
