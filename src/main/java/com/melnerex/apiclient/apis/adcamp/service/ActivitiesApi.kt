/*
 * Groups the activity endpoints behind one object built the same way as AccountApi. A getter
 * creates a new ActivitiesService proxy on each read, callback methods enqueue and return at once,
 * and suspend methods move to Dispatchers.IO and return a helper's result. Most callback methods
 * hand the lambda to a per-endpoint callback class; six instead use the private enqueueBody
 * extension at the end, which calls the lambda only with a non-null body. Several suspend methods
 * share a name with their helper and reach it through a package-qualified call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BoxNumberDTO
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckNewbieTaskCompletedRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCompleteBaskIncomeTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckWithdrawRsp
import com.melnerex.apiclient.apis.adcamp.models.CommonTask
import com.melnerex.apiclient.apis.adcamp.models.DoubleChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleLuckWheel3PrizeReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleOpenBoxRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultReq
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterList
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinReq
import com.melnerex.apiclient.apis.adcamp.models.GetWithdrawRecordHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2LogReq
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import com.melnerex.apiclient.apis.adcamp.models.OpenBoxRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketReq
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelReq
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelRsp
import com.melnerex.apiclient.apis.adcamp.models.SameDayTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemReq
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLogReq
import com.melnerex.apiclient.apis.adcamp.models.SportTaskReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.EncryptRetrofitClient
import retrofit2.Call

/**
 * Activity endpoints: each callback form enqueues its call with the matching *Callback of this package, each suspend form runs the matching shard on the IO dispatcher.
 */
object ActivitiesApi {
    /**
     * Each read fetches the client singleton again, rebuilds Retrofit from ApiConfig.getInstance()
     * and creates a new proxy. If the client is null, the !! throws NullPointerException before
     * any request exists.
     */
    val activitiesService: ActivitiesService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(ActivitiesService::class.java)

    fun checkAppAppMarketComment(callback: (BaseRsp<CheckAppAppMarketCommentRsp>) -> Unit) {
        activitiesService.checkAppAppMarketComment().enqueue(CheckAppAppMarketCommentCallback(callback))
    }

    fun checkNewbieTaskCompleted(callback: (BaseRsp<CheckNewbieTaskCompletedRsp>) -> Unit) {
        activitiesService.checkNewbieTaskCompleted().enqueue(CheckNewbieTaskCompletedCallback(callback))
    }

    fun checkUserCompleteBaskIncomeTask(callback: (BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>) -> Unit) {
        activitiesService.checkUserCompleteBaskIncomeTask().enqueue(CheckUserCompleteBaskIncomeTaskCallback(callback))
    }

    fun checkWithdraw(callback: (BaseRsp<CheckWithdrawRsp>) -> Unit) {
        activitiesService.checkWithdraw().enqueue(CheckWithdrawCallback(callback))
    }

    fun doubleChineseOnlineReward(req: DoubleChineseOnlineRewardReq, callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.doubleChineseOnlineReward(req).enqueue(DoubleChineseOnlineRewardCallback(callback))
    }

    fun doubleLuckWheel3Prize(req: DoubleLuckWheel3PrizeReq, callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.doubleLuckWheel3Prize(req).enqueue(DoubleLuckWheel3PrizeCallback(callback))
    }

    /**
     * doubleOpenBox and openBox go through separate service methods and deliver different
     * payloads, DoubleOpenBoxRsp and OpenBoxRsp, so callers cannot handle the two results as one
     * type.
     */
    fun doubleOpenBox(callback: (BaseRsp<DoubleOpenBoxRsp>) -> Unit) {
        activitiesService.doubleOpenBox().enqueue(DoubleOpenBoxCallback(callback))
    }

    /**
     * fetchLuckWheel3Prize, watchVideoToGetLuckWheel3Chance and doubleLuckWheel3Prize are
     * independent calls; nothing in this object enforces any order among them.
     */
    fun fetchLuckWheel3Prize(callback: (BaseRsp<LuckWheel3UserPrize>) -> Unit) {
        activitiesService.fetchLuckWheel3Prize().enqueue(FetchLuckWheel3PrizeCallback(callback))
    }

    /**
     * Uses its own ForeknowScratchTicketResultReq, separate from OpenScratchTicketReq; nothing
     * here ties its result to a later openScratchTicket call.
     */
    fun foreknowScratchTicketResult(req: ForeknowScratchTicketResultReq, callback: (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit) {
        activitiesService.foreknowScratchTicketResult(req).enqueue(ForeknowScratchTicketResultCallback(callback))
    }

    /**
     * getAppMarketCommentPrize and getSuggestBBWYPrize both deliver GetCommentPrizeRsp, so one
     * handler type serves both even though they call different service methods.
     */
    fun getAppMarketCommentPrize(callback: (BaseRsp<GetCommentPrizeRsp>) -> Unit) {
        activitiesService.getAppMarketCommentPrize().enqueue(GetAppMarketCommentPrizeCallback(callback))
    }

    fun getBoxNumber(callback: (BaseRsp<BoxNumberDTO>) -> Unit) {
        activitiesService.getBoxNumber().enqueue(GetBoxNumberCallback(callback))
    }

    /**
     * Sport tasks come as a plain List of CommonTask inside BaseRsp, not as a BasePageRsp page.
     */
    fun getSportTaskList(callback: (BaseRsp<List<CommonTask>>) -> Unit) {
        (activitiesService.getSportTaskList() as Call<Any>).enqueue(GetSportTaskListCallback(callback))
    }

    fun getSuggestBBWYPrize(callback: (BaseRsp<GetCommentPrizeRsp>) -> Unit) {
        activitiesService.getSuggestBBWYPrize().enqueue(GetSuggestBBWYPrizeCallback(callback))
    }

    fun getTaskCenterList(callback: (BaseRsp<GetTaskCenterList>) -> Unit) {
        activitiesService.getTaskCenterList().enqueue(GetTaskCenterListCallback(callback))
    }

    fun getTaskCenterReward(req: GetTaskCenterRewardReq, callback: (BaseRsp<GetTaskCenterRewardRsp>) -> Unit) {
        activitiesService.getTaskCenterReward(req).enqueue(GetTaskCenterRewardCallback(callback))
    }

    /**
     * SameDayTaskDTO declares no properties, so the elements of this list carry no readable fields
     * and the callback can act only on the envelope and the list's size.
     */
    fun getTodayTask(callback: (BaseRsp<List<SameDayTaskDTO>>) -> Unit) {
        (activitiesService.getTodayTask() as Call<Any>).enqueue(GetTodayTaskCallback(callback))
    }

    fun getUnCompletedDailyTask(callback: (BaseRsp<GetDailyTaskDTO>) -> Unit) {
        activitiesService.getUnCompletedDailyTask().enqueue(GetUnCompletedDailyTaskCallback(callback))
    }

    /**
     * getWalkCoin posts a GetWalkCoinReq, while startSportTask and receiveSportTaskReward post a
     * SportTaskReq carrying a WalkCoinId.
     */
    fun getWalkCoin(req: GetWalkCoinReq, callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.getWalkCoin(req).enqueue(GetWalkCoinCallback(callback))
    }

    fun getWalkCoinList(callback: (BaseRsp<GetWalkCoinListRsp>) -> Unit) {
        activitiesService.getWalkCoinList().enqueue(GetWalkCoinListCallback(callback))
    }

    fun getWithdrawRecordHorseraceLamps(callback: (BaseRsp<GetWithdrawRecordHorseraceLampsRsp>) -> Unit) {
        activitiesService.getWithdrawRecordHorseraceLamps().enqueue(GetWithdrawRecordHorseraceLampsCallback(callback))
    }

    fun insertIntervalIncentiveVideoRecord(callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.insertIntervalIncentiveVideoRecord().enqueue(InsertIntervalIncentiveVideoRecordCallback(callback))
    }

    /**
     * The reward log is paged: the lambda receives BasePageRsp of LuckyWheelRewardLog, and paging
     * is driven by the LuckyWheel2LogReq passed in.
     */
    fun luckyWheel2Log(req: LuckyWheel2LogReq, callback: (BasePageRsp<LuckyWheelRewardLog>) -> Unit) {
        activitiesService.luckyWheel2Log(req).enqueue(LuckyWheel2LogCallback(callback))
    }

    /**
     * The payload type is nullable here, so the lambda must accept a BaseRsp whose
     * LuckyWheel2UserInfo is null; getLuckyWheel2UserInfo below declares the same type as
     * non-null.
     */
    fun luckyWheel2WatchVideo(callback: (BaseRsp<LuckyWheel2UserInfo?>) -> Unit) {
        (activitiesService.luckyWheel2WatchVideo() as Call<BaseRsp<LuckyWheel2UserInfo?>>).enqueue(LuckyWheel2WatchVideoCallback(callback))
    }

    fun openBox(callback: (BaseRsp<OpenBoxRsp>) -> Unit) {
        activitiesService.openBox().enqueue(OpenBoxCallback(callback))
    }

    fun openScratchTicket(req: OpenScratchTicketReq, callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit) {
        activitiesService.openScratchTicket(req).enqueue(OpenScratchTicketCallback(callback))
    }

    fun openSystemNotice(callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.openSystemNotice().enqueue(OpenSystemNoticeCallback(callback))
    }

    fun receiveNewbieTaskReward(callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.receiveNewbieTaskReward().enqueue(ReceiveNewbieTaskRewardCallback(callback))
    }

    /**
     * receiveSportTaskReward and startSportTask take the same SportTaskReq, so one request
     * instance can be passed to both.
     */
    fun receiveSportTaskReward(req: SportTaskReq, callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.receiveSportTaskReward(req).enqueue(ReceiveSportTaskRewardCallback(callback))
    }

    fun reportShareTask(callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.reportShareTask().enqueue(ReportShareTaskCallback(callback))
    }

    /**
     * runLuckyWheel2 posts no request and delivers LuckyWheel2Rsp. runLuckyWheel, below it, takes
     * a RunLuckyWheelReq and delivers RunLuckyWheelRsp, which has no properties, so its callback
     * can act only on the envelope.
     */
    fun runLuckyWheel2(callback: (BaseRsp<LuckyWheel2Rsp>) -> Unit) {
        activitiesService.runLuckyWheel2().enqueue(RunLuckyWheel2Callback(callback))
    }

    fun runLuckyWheel(req: RunLuckyWheelReq, callback: (BaseRsp<RunLuckyWheelRsp>) -> Unit) {
        activitiesService.runLuckyWheel(req).enqueue(RunLuckyWheelCallback(callback))
    }

    fun scratchTicketRewardLog(req: ScratchTicketRewardLogReq, callback: (BasePageRsp<ScratchTicketRewardLog>) -> Unit) {
        activitiesService.scratchTicketRewardLog(req).enqueue(ScratchTicketRewardLogCallback(callback))
    }

    fun startSportTask(req: SportTaskReq, callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.startSportTask(req).enqueue(StartSportTaskCallback(callback))
    }

    fun watchVideoToGetLuckWheel3Chance(callback: (BaseRsp<Any>) -> Unit) {
        activitiesService.watchVideoToGetLuckWheel3Chance().enqueue(WatchVideoToGetLuckWheel3ChanceCallback(callback))
    }

    /**
     * From here, the last six callback methods pass the lambda to enqueueBody instead of a named
     * callback class, so the lambda receives the deserialized body itself.
     */
    fun getBrowseStrategyPrize(callback: (BaseRsp<GetBrowseStrategyPrizeRsp>) -> Unit) {
        activitiesService.getBrowseStrategyPrize().enqueueBody(callback)
    }

    fun getChineseOnlineReward(req: GetChineseOnlineRewardReq, callback: (BaseRsp<GetChineseOnlineRewardRsp>) -> Unit) {
        activitiesService.getChineseOnlineReward(req).enqueueBody(callback)
    }

    fun getLuckyWheelPrizeHorseraceLamps(callback: (BaseRsp<GetPrizeHorseraceLampsRsp>) -> Unit) {
        activitiesService.getLuckyWheelPrizeHorseraceLamps().enqueueBody(callback)
    }

    fun getOpenCalendarReminderPrize(callback: (BaseRsp<GetOpenCalendarReminderPrizeRsp>) -> Unit) {
        activitiesService.getOpenCalendarReminderPrize().enqueueBody(callback)
    }

    /**
     * The scratch-ticket page reaches the lambda only when the response has a body; with no body
     * the lambda is never called.
     */
    fun getScratchTicketList(req: ScratchTicketItemReq, callback: (BasePageRsp<ScratchTicketItemRsp>) -> Unit) {
        activitiesService.getScratchTicketList(req).enqueueBody(callback)
    }

    /**
     * Declared non-null here, although luckyWheel2WatchVideo above types the same payload as
     * nullable.
     */
    fun getLuckyWheel2UserInfo(callback: (BaseRsp<LuckyWheel2UserInfo>) -> Unit) {
        activitiesService.getLuckyWheel2UserInfo().enqueueBody(callback)
    }

    /**
     * Every callback method above has a suspend counterpart in this section. As in AccountApi,
     * each one suspends the caller, runs its helper on an IO thread and returns that helper's
     * result or rethrows its exception.
     */
    suspend fun getAppMarketCommentPrize() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.appMarketCommentPrizeCall() }

    suspend fun getBoxNumber() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.boxNumber() }

    suspend fun getBrowseStrategyPrize() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.browseStrategyPrize() }

    /**
     * The helper's name, CheckAppMarketCommentAction, differs from the member
     * checkAppAppMarketComment, so a search for one name will not find the other.
     */
    suspend fun checkAppAppMarketComment() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.CheckAppMarketCommentAction() }

    suspend fun checkNewbieTaskCompleted() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.CheckNewbieTaskCompletedAction() }

    suspend fun checkUserCompleteBaskIncomeTask() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.checkUserCompleteBaskIncomeTaskCoroutine() }

    suspend fun checkWithdraw() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.checkWithdrawCoroutine() }

    suspend fun getChineseOnlineReward(req: GetChineseOnlineRewardReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.chineseOnlineReward(req) }

    /**
     * The double parentheses build a callable from req and invoke it at once; the other ()() calls
     * in this section follow the same pattern.
     */
    suspend fun doubleChineseOnlineReward(req: DoubleChineseOnlineRewardReq) = withContext(Dispatchers.IO) { DoubleChineseOnlineRewardCall(req)() }

    suspend fun doubleLuckWheel3Prize(req: DoubleLuckWheel3PrizeReq) = withContext(Dispatchers.IO) { DoubleLuckWheel3PrizeCall(req)() }

    suspend fun doubleOpenBox() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.doubleOpenBoxCoroutine() }

    suspend fun fetchLuckWheel3Prize() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.fetchLuckWheel3PrizeCoroutine() }

    suspend fun foreknowScratchTicketResult(req: ForeknowScratchTicketResultReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.foreknowScratchTicketResultCall(req) }

    /**
     * getGamePrizeHorseraceLamps, getInvitationRankList, getMyApprenticeRankList,
     * getInvitationPrizeHorseraceLamps, getJobCenterList, getLuckyWheel3PrizeInfo and
     * getScratchTicketIcons exist only as suspend methods here.
     */
    suspend fun getGamePrizeHorseraceLamps() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.GamePrizeHorseraceLampsAction() }

    suspend fun getInvitationRankList() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.getInvitationRankListCoroutine() }

    suspend fun getMyApprenticeRankList() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.getMyApprenticeRankListCoroutine() }

    suspend fun getLuckyWheelPrizeHorseraceLamps() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.getPrizeHorseraceLampsCoroutine() }

    suspend fun getTodayTask() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.getTodayTaskCoroutine() }

    suspend fun getWalkCoin(req: GetWalkCoinReq) = withContext(Dispatchers.IO) { GetWalkCoinCall(req)() }

    suspend fun getWithdrawRecordHorseraceLamps() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.getWithdrawRecordHorseraceLampsCoroutine() }

    suspend fun insertIntervalIncentiveVideoRecord() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.insertIntervalIncentiveVideoRecordCoroutine() }

    suspend fun getInvitationPrizeHorseraceLamps() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.InvitationPrizeHorseraceLampsAction() }

    suspend fun getJobCenterList() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.jobCenterListCoroutine() }

    suspend fun luckyWheel2Log(req: LuckyWheel2LogReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.luckyWheel2LogCall(req) }

    suspend fun getLuckyWheel2UserInfo() = withContext(Dispatchers.IO) { LuckyWheel2UserInfoCall()() }

    /**
     * The package-qualified name is required: an unqualified luckyWheel2WatchVideo() inside this
     * object would resolve to this suspend member and call itself.
     */
    suspend fun luckyWheel2WatchVideo() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.luckyWheel2WatchVideo() }

    suspend fun getLuckyWheel3PrizeInfo() = withContext(Dispatchers.IO) { LuckyWheel3PrizeInfoCall()() }

    suspend fun receiveNewbieTaskReward() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.NewbieTaskRewardAction() }

    /**
     * The qualified name is needed for the same reason; an unqualified openBox() would resolve to
     * this member rather than the package-level helper.
     */
    suspend fun openBox() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.openBox() }

    suspend fun getOpenCalendarReminderPrize() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.openCalendarReminderPrizeCall() }

    /**
     * The qualified name is needed here too, because openScratchTicket(req) unqualified would bind
     * to this member and recurse.
     */
    suspend fun openScratchTicket(req: OpenScratchTicketReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.openScratchTicket(req) }

    suspend fun receiveSportTaskReward(req: SportTaskReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.receiveSportTaskRewardCoroutine(req) }

    suspend fun reportShareTask() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.reportShareTaskCoroutine() }

    /**
     * Builds a callable with no arguments and invokes it; runLuckyWheel below instead calls a
     * package function with the request.
     */
    suspend fun runLuckyWheel2() = withContext(Dispatchers.IO) { RunLuckyWheel2Call()() }

    suspend fun runLuckyWheel(req: RunLuckyWheelReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.runLuckyWheelCoroutine(req) }

    suspend fun getScratchTicketIcons() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.scratchTicketIconsCall() }

    suspend fun getScratchTicketList(req: ScratchTicketItemReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.scratchTicketList(req) }

    suspend fun scratchTicketRewardLog(req: ScratchTicketRewardLogReq) = withContext(Dispatchers.IO) { ScratchTicketRewardLogCall(req)() }

    suspend fun getSportTaskList() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.sportTaskList() }

    suspend fun startSportTask(req: SportTaskReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.startSportTaskCoroutine(req) }

    suspend fun getSuggestBBWYPrize() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.suggestBBWYPrize() }

    suspend fun openSystemNotice() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.systemNotice() }

    /**
     * getTaskCenterList and getTaskCenterReward call package-level helpers whose names end in
     * Action rather than matching the member names.
     */
    suspend fun getTaskCenterList() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.TaskCenterListAction() }

    suspend fun getTaskCenterReward(req: GetTaskCenterRewardReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.TaskCenterRewardAction(req) }

    suspend fun getUnCompletedDailyTask() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.unCompletedDailyTaskCoroutine() }

    suspend fun getWalkCoinList() = withContext(Dispatchers.IO) { WalkCoinListCall()() }

    /**
     * Last suspend endpoint; whatever watchVideoToGetLuckWheel3ChanceCoroutine returns becomes
     * this method's inferred return type.
     */
    suspend fun watchVideoToGetLuckWheel3Chance() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.watchVideoToGetLuckWheel3ChanceCoroutine() }

    // Hands a non-null body to callback; failures and error statuses end silently.
    private fun <T> Call<T>.enqueueBody(callback: (T) -> Unit) {
        // A new anonymous callback is created for each call; Retrofit invokes exactly one of its
        // two methods per enqueued call.
        enqueue(object : retrofit2.Callback<T> {
            // Retrofit calls onResponse for any HTTP status, error codes included, so the status
            // check happens through body() below.
            override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
                // body() is null for non-2xx responses and for a successful response with no body;
                // ?.let calls the lambda only when a body exists.
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
            }
        })
    }
}
