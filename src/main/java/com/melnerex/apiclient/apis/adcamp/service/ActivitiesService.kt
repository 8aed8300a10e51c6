/*
 * Declares the activity endpoints as a Retrofit interface, whose implementation Retrofit generates
 * when create is called with this interface. Every method is a POST. Its body is either a typed
 * request object or a String that defaults to empty. Its response wraps the payload in BaseRsp, or
 * in BasePageRsp for the scratch_ticket_list, lucky_wheel2_log and scratch_ticket_reward_log
 * endpoints. Call methods send nothing until the caller runs execute or enqueue. The Observable
 * twins hit the same paths but send the request only when subscribed, which needs an RxJava call
 * adapter on the Retrofit instance.
 */
package com.melnerex.apiclient.apis.adcamp.service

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
import com.melnerex.apiclient.apis.adcamp.models.GetInvitationRankListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetJobCenterList
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeRankListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.GetScratchTicketIconsRsp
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
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Activity endpoints; paths are derived from the method names.
 */
interface ActivitiesService {
    /**
     * The leading slash makes Retrofit resolve this path against the root of the base URL's host,
     * so any path segment in the base URL is dropped; every path in this interface is written this
     * way.
     */
    @POST("/activities/check_app_app_market_comment")
    fun checkAppAppMarketComment(@Body body : String = "") : Call<BaseRsp<CheckAppAppMarketCommentRsp>>

    /**
     * Same path and response type as checkAppAppMarketComment; changing one without the other
     * makes the two variants disagree about the same endpoint.
     */
    @POST("/activities/check_app_app_market_comment")
    fun checkAppAppMarketCommentObservable(@Body body : String = "") : Observable<BaseRsp<CheckAppAppMarketCommentRsp>>

    @POST("/activities/check_newbie_task_completed")
    fun checkNewbieTaskCompleted(@Body body : String = "") : Call<BaseRsp<CheckNewbieTaskCompletedRsp>>

    @POST("/activities/check_user_complete_bask_income_task")
    fun checkUserCompleteBaskIncomeTask(@Body body : String = "") : Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>

    /**
     * checkWithdraw and checkWithdrawObservable post to one path and decode the same
     * CheckWithdrawRsp, so a change to the path or model must be made in both.
     */
    @POST("/activities/check_withdraw")
    fun checkWithdraw(@Body body : String = "") : Call<BaseRsp<CheckWithdrawRsp>>

    @POST("/activities/check_withdraw")
    fun checkWithdrawObservable(@Body body : String = "") : Observable<BaseRsp<CheckWithdrawRsp>>

    /**
     * The payload is declared as Any, so no typed data comes back; whatever arrives is left to the
     * converter's handling of an untyped value.
     */
    @POST("/activities/double_chinese_online_reward")
    fun doubleChineseOnlineReward(@Body req : DoubleChineseOnlineRewardReq) : Call<BaseRsp<Any>>

    /**
     * Takes a typed DoubleLuckWheel3PrizeReq, encoded by the converter, yet like
     * doubleChineseOnlineReward it declares no payload type in its reply.
     */
    @POST("/activities/double_luck_wheel3_prize")
    fun doubleLuckWheel3Prize(@Body req : DoubleLuckWheel3PrizeReq) : Call<BaseRsp<Any>>

    /**
     * The reply is DoubleOpenBoxRsp, a model separate from the OpenBoxRsp that openBox decodes,
     * even though both concern the same box feature.
     */
    @POST("/activities/double_open_box")
    fun doubleOpenBox(@Body body : String = "") : Call<BaseRsp<DoubleOpenBoxRsp>>

    /**
     * Decodes into LuckWheel3UserPrize, which differs from GetLuckyWheel3PrizeInfoRsp returned by
     * getLuckyWheel3PrizeInfo; the two wheel3 reads are not interchangeable.
     */
    @POST("/activities/fetch_luck_wheel3_prize")
    fun fetchLuckWheel3Prize(@Body body : String = "") : Call<BaseRsp<LuckWheel3UserPrize>>

    @POST("/activities/fetch_luck_wheel3_prize")
    fun fetchLuckWheel3PrizeObservable(@Body body : String = "") : Observable<BaseRsp<LuckWheel3UserPrize>>

    @POST("/activities/foreknow_scratch_ticket_result")
    fun foreknowScratchTicketResult(@Body req : ForeknowScratchTicketResultReq) : Call<BaseRsp<ForeknowScratchTicketResultRsp>>

    /**
     * Shares GetCommentPrizeRsp with getSuggestBBWYPrize, so any change to that model affects the
     * decoding of both endpoints.
     */
    @POST("/activities/app_market_comment_prize")
    fun getAppMarketCommentPrize(@Body body : String = "") : Call<BaseRsp<GetCommentPrizeRsp>>

    @POST("/activities/box_number")
    fun getBoxNumber(@Body body : String = "") : Call<BaseRsp<BoxNumberDTO>>

    @POST("/activities/browse_strategy_prize")
    fun getBrowseStrategyPrize(@Body body : String = "") : Call<BaseRsp<GetBrowseStrategyPrizeRsp>>

    @POST("/activities/chinese_online_reward")
    fun getChineseOnlineReward(@Body req : GetChineseOnlineRewardReq) : Call<BaseRsp<GetChineseOnlineRewardRsp>>

    /**
     * Game, invitation and lucky wheel horserace lamps all decode into GetPrizeHorseraceLampsRsp,
     * while withdraw_record_horserace_lamps has its own GetWithdrawRecordHorseraceLampsRsp.
     */
    @POST("/activities/game_prize_horserace_lamps")
    fun getGamePrizeHorseraceLamps(@Body body : String = "") : Call<BaseRsp<GetPrizeHorseraceLampsRsp>>

    @POST("/activities/invitation_prize_horserace_lamps")
    fun getInvitationPrizeHorseraceLamps(@Body body : String = "") : Call<BaseRsp<GetPrizeHorseraceLampsRsp>>

    @POST("/activities/invitation_rank_list")
    fun getInvitationRankList(@Body body : String = "") : Call<BaseRsp<GetInvitationRankListRsp>>

    /**
     * getJobCenterList and its Observable twin share this path and the GetJobCenterList model.
     */
    @POST("/activities/job_center_list")
    fun getJobCenterList(@Body body : String = "") : Call<BaseRsp<GetJobCenterList>>

    @POST("/activities/job_center_list")
    fun getJobCenterListObservable(@Body body : String = "") : Observable<BaseRsp<GetJobCenterList>>

    /**
     * luckyWheel2WatchVideo also decodes into LuckyWheel2UserInfo, so this model serves both the
     * plain read and the watch-video reply.
     */
    @POST("/activities/lucky_wheel2_user_info")
    fun getLuckyWheel2UserInfo(@Body body : String = "") : Call<BaseRsp<LuckyWheel2UserInfo>>

    @POST("/activities/lucky_wheel2_user_info")
    fun getLuckyWheel2UserInfoObservable(@Body body : String = "") : Observable<BaseRsp<LuckyWheel2UserInfo>>

    @POST("/activities/lucky_wheel3_prize_info")
    fun getLuckyWheel3PrizeInfo(@Body body : String = "") : Call<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>

    @POST("/activities/lucky_wheel3_prize_info")
    fun getLuckyWheel3PrizeInfoObservable(@Body body : String = "") : Observable<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>

    @POST("/activities/lucky_wheel_prize_horserace_lamps")
    fun getLuckyWheelPrizeHorseraceLamps(@Body body : String = "") : Call<BaseRsp<GetPrizeHorseraceLampsRsp>>

    @POST("/activities/my_apprentice_rank_list")
    fun getMyApprenticeRankList(@Body body : String = "") : Call<BaseRsp<GetMyApprenticeRankListRsp>>

    @POST("/activities/open_calendar_reminder_prize")
    fun getOpenCalendarReminderPrize(@Body body : String = "") : Call<BaseRsp<GetOpenCalendarReminderPrizeRsp>>

    @POST("/activities/scratch_ticket_icons")
    fun getScratchTicketIcons(@Body body : String = "") : Call<BaseRsp<GetScratchTicketIconsRsp>>

    /**
     * Uses the BasePageRsp wrapper instead of BaseRsp, and takes a ScratchTicketItemReq body; the
     * Observable twin below must keep the same request and response types.
     */
    @POST("/activities/scratch_ticket_list")
    fun getScratchTicketList(@Body req : ScratchTicketItemReq) : Call<BasePageRsp<ScratchTicketItemRsp>>

    @POST("/activities/scratch_ticket_list")
    fun getScratchTicketListObservable(@Body req : ScratchTicketItemReq) : Observable<BasePageRsp<ScratchTicketItemRsp>>

    /**
     * The payload is a bare MutableList of CommonTask rather than a wrapper model, in both this
     * method and its Observable twin.
     */
    @POST("/activities/sport_task_list")
    fun getSportTaskList(@Body body : String = "") : Call<BaseRsp<MutableList<CommonTask>>>

    @POST("/activities/sport_task_list")
    fun getSportTaskListObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<CommonTask>>>

    @POST("/activities/suggest_bbwy_prize")
    fun getSuggestBBWYPrize(@Body body : String = "") : Call<BaseRsp<GetCommentPrizeRsp>>

    /**
     * Reads the list as GetTaskCenterList; claiming a reward goes through getTaskCenterReward,
     * which takes a typed GetTaskCenterRewardReq.
     */
    @POST("/activities/task_center_list")
    fun getTaskCenterList(@Body body : String = "") : Call<BaseRsp<GetTaskCenterList>>

    @POST("/activities/task_center_reward")
    fun getTaskCenterReward(@Body req : GetTaskCenterRewardReq) : Call<BaseRsp<GetTaskCenterRewardRsp>>

    /**
     * The payload is declared as a read-only List of SameDayTaskDTO, unlike the MutableList
     * payload of sport_task_list.
     */
    @POST("/activities/today_task")
    fun getTodayTask(@Body body : String = "") : Call<BaseRsp<List<SameDayTaskDTO>>>

    @POST("/activities/un_completed_daily_task")
    fun getUnCompletedDailyTask(@Body body : String = "") : Call<BaseRsp<GetDailyTaskDTO>>

    /**
     * Sends a typed GetWalkCoinReq, but the reply declares no payload type; the list of coins is
     * read separately through getWalkCoinList.
     */
    @POST("/activities/walk_coin")
    fun getWalkCoin(@Body req : GetWalkCoinReq) : Call<BaseRsp<Any>>

    @POST("/activities/walk_coin")
    fun getWalkCoinObservable(@Body req : GetWalkCoinReq) : Observable<BaseRsp<Any>>

    @POST("/activities/walk_coin_list")
    fun getWalkCoinList(@Body body : String = "") : Call<BaseRsp<GetWalkCoinListRsp>>

    @POST("/activities/walk_coin_list")
    fun getWalkCoinListObservable(@Body body : String = "") : Observable<BaseRsp<GetWalkCoinListRsp>>

    @POST("/activities/withdraw_record_horserace_lamps")
    fun getWithdrawRecordHorseraceLamps(@Body body : String = "") : Call<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>>

    /**
     * Sends only the default empty body and expects no typed payload, so its result carries
     * nothing beyond the BaseRsp wrapper's own fields.
     */
    @POST("/activities/insert_interval_incentive_video_record")
    fun insertIntervalIncentiveVideoRecord(@Body body : String = "") : Call<BaseRsp<Any>>

    /**
     * Paged through BasePageRsp with LuckyWheelRewardLog entries, the same wrapper used by the
     * scratch ticket list and reward log.
     */
    @POST("/activities/lucky_wheel2_log")
    fun luckyWheel2Log(@Body req : LuckyWheel2LogReq) : Call<BasePageRsp<LuckyWheelRewardLog>>

    @POST("/activities/lucky_wheel2_watch_video")
    fun luckyWheel2WatchVideo(@Body body : String = "") : Call<BaseRsp<LuckyWheel2UserInfo>>

    @POST("/activities/open_box")
    fun openBox(@Body body : String = "") : Call<BaseRsp<OpenBoxRsp>>

    /**
     * Takes a typed OpenScratchTicketReq, while foreknowScratchTicketResult takes its own
     * ForeknowScratchTicketResultReq; the two requests are separate models.
     */
    @POST("/activities/open_scratch_ticket")
    fun openScratchTicket(@Body req : OpenScratchTicketReq) : Call<BaseRsp<OpenScratchTicketRsp>>

    @POST("/activities/open_system_notice")
    fun openSystemNotice(@Body body : String = "") : Call<BaseRsp<Any>>

    @POST("/activities/receive_newbie_task_reward")
    fun receiveNewbieTaskReward(@Body body : String = "") : Call<BaseRsp<Any>>

    /**
     * receiveSportTaskReward and startSportTask both take a SportTaskReq body and declare no
     * payload type; each has an Observable twin on the same path.
     */
    @POST("/activities/receive_sport_task_reward")
    fun receiveSportTaskReward(@Body req : SportTaskReq) : Call<BaseRsp<Any>>

    @POST("/activities/receive_sport_task_reward")
    fun receiveSportTaskRewardObservable(@Body req : SportTaskReq) : Observable<BaseRsp<Any>>

    @POST("/activities/report_share_task")
    fun reportShareTask(@Body body : String = "") : Call<BaseRsp<Any>>

    /**
     * runLuckyWheel sends a typed RunLuckyWheelReq and decodes RunLuckyWheelRsp, while
     * runLuckyWheel2 sends the default empty body and decodes LuckyWheel2Rsp.
     */
    @POST("/activities/run_lucky_wheel")
    fun runLuckyWheel(@Body req : RunLuckyWheelReq) : Call<BaseRsp<RunLuckyWheelRsp>>

    @POST("/activities/run_lucky_wheel2")
    fun runLuckyWheel2(@Body body : String = "") : Call<BaseRsp<LuckyWheel2Rsp>>

    /**
     * Both this method and its Observable twin take a ScratchTicketRewardLogReq and return
     * BasePageRsp pages of ScratchTicketRewardLog.
     */
    @POST("/activities/scratch_ticket_reward_log")
    fun scratchTicketRewardLog(@Body req : ScratchTicketRewardLogReq) : Call<BasePageRsp<ScratchTicketRewardLog>>

    @POST("/activities/scratch_ticket_reward_log")
    fun scratchTicketRewardLogObservable(@Body req : ScratchTicketRewardLogReq) : Observable<BasePageRsp<ScratchTicketRewardLog>>

    @POST("/activities/start_sport_task")
    fun startSportTask(@Body req : SportTaskReq) : Call<BaseRsp<Any>>

    @POST("/activities/start_sport_task")
    fun startSportTaskObservable(@Body req : SportTaskReq) : Observable<BaseRsp<Any>>

    /**
     * Sends the default empty body and declares no payload type; callers learn only from the
     * BaseRsp wrapper whether the request went through.
     */
    @POST("/activities/watch_video_to_get_luck_wheel3_chance")
    fun watchVideoToGetLuckWheel3Chance(@Body body : String = "") : Call<BaseRsp<Any>>

    @POST("/activities/watch_video_to_get_luck_wheel3_chance")
    fun watchVideoToGetLuckWheel3ChanceObservable(@Body body : String = "") : Observable<BaseRsp<Any>>
}
