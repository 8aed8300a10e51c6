/*
 * Wraps the ad-campaign API client in one process-wide object that configures the client, keeps
 * login and settings state, and turns each endpoint into a call the screens can use. init
 * registers the host, encryption flag, base-request factory and network check on ApiConfig. The
 * factory reads appAuthToken whenever it runs, so a token stored by a login chain is sent with
 * every later request. The auth token and the global settings are persisted through sp delegates,
 * while user, account, lucky-wheel and the-wall info live only in memory until clearByLogout drops
 * them. Endpoints come in three shapes: Rx Observables that either pass the raw BaseRsp through,
 * unwrap busParam, or map the outcome to a LaunchResType or Boolean; callback wrappers over the
 * *Api helpers; and suspend functions that block on the IO dispatcher.
 */
package com.jalvazo.bbwy.data.manager

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.ServerUrls
import com.jalvazo.bbwy.data.enums.LaunchResType
import com.jalvazo.bbwy.data.enums.MaskPosition
import com.jalvazo.bbwy.fragment.second.LoginFragment
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.launchOnIoDispatcher
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.post
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.sp
import com.miroto.mumulibrary.extentions.ValueCodec
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.helper.Md5Utils
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.enums.FeelBackTopicType
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalListRsp
import com.melnerex.apiclient.apis.adcamp.models.AddFeelBackReq
import com.melnerex.apiclient.apis.adcamp.models.AppGlobalSettingDTO
import com.melnerex.apiclient.apis.adcamp.models.AppStaticPageDTO
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import com.miroto.mumulibrary.appinfo.AppInfo
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BattlefieldReport
import com.melnerex.apiclient.apis.adcamp.models.BindInvitationCodeReq
import com.melnerex.apiclient.apis.adcamp.models.ChanngeGoldToRmbReq
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import com.melnerex.apiclient.apis.adcamp.models.CommonTask
import com.melnerex.apiclient.apis.adcamp.models.CompletedTaskNotice
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.DoubleChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleRewardReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleScoreReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultReq
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.GetJobCenterList
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMessageReq
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSystemWithdrawInfoItem
import com.melnerex.apiclient.apis.adcamp.models.GetTheWallRankItemDetailReq
import com.melnerex.apiclient.apis.adcamp.models.GetTheWallRankRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserTaskListReq
import com.melnerex.apiclient.apis.adcamp.models.GetUserTaskListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinReq
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.LaunchActivityWithdrawalReq
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2LogReq
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import com.melnerex.apiclient.apis.adcamp.models.MessageDTO
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketReq
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import com.melnerex.apiclient.apis.adcamp.models.QqGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.models.QuickGetMessageReq
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardReq
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemReq
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLogReq
import com.melnerex.apiclient.apis.adcamp.models.SetAliPayAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetWeChatAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlReq
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.models.SportTaskReq
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeReq
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawReq
import com.melnerex.apiclient.apis.adcamp.models.TaskEarnNotice
import com.melnerex.apiclient.apis.adcamp.models.TheWallNotice
import com.melnerex.apiclient.apis.adcamp.models.TheWallRankItemDetail
import com.melnerex.apiclient.apis.adcamp.models.TodaySignInDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq
import com.melnerex.apiclient.apis.adcamp.models.UserTheWallInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import com.melnerex.apiclient.apis.adcamp.models.WechatGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListReq
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import com.melnerex.apiclient.apis.adcamp.service.ActivityWithdrawalApi
import com.melnerex.apiclient.apis.adcamp.service.AdPullApi
import com.melnerex.apiclient.apis.adcamp.service.AnswerApi
import com.melnerex.apiclient.apis.adcamp.service.AppSettingApi
import com.melnerex.apiclient.apis.adcamp.service.ArticleApi
import com.melnerex.apiclient.apis.adcamp.service.DailyCheckApi
import com.melnerex.apiclient.apis.adcamp.service.IncentiveVideoApi
import com.melnerex.apiclient.apis.adcamp.service.InvitationApi
import com.melnerex.apiclient.apis.adcamp.service.MessageApi
import com.melnerex.apiclient.apis.adcamp.service.TheWallApi
import com.melnerex.apiclient.apis.adcamp.service.UserFeelBackApi
import com.melnerex.apiclient.apis.adcamp.service.WithdrawApi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Several methods call subscribe or build Rx chains without keeping the Disposable. The
 * LifecycleOwner extensions below depend on bindToLifecycle to end their subscriptions instead.
 */
@SuppressLint("CheckResult")
object AdCampApiClientDataManager {

    /**
     * Persisted copy of the auth token, with "" as its default. It is only read and written
     * through appAuthToken, which keeps an in-memory copy in front of it.
     */
    private var token by sp("token", "")
    /**
     * Persisted form of the global settings as produced by ValueCodec.safeToString.
     * appGlobalSetting decodes it lazily, so the last stored settings survive a process restart.
     */
    private var appSetting by sp("app_setting", "")
    /**
     * In-memory global settings backed by appSetting. Every assignment, null included, also
     * overwrites the persisted string. Reads fall back to decoding the persisted string.
     */
    private var appGlobalSetting: AppGlobalSettingDTO? = null
        get() {
            // Only a null in-memory value triggers a decode. Once a value is decoded or assigned,
            // later reads return it without touching preferences again.
            if (field == null) {
                field = ValueCodec.decode(appSetting, AppGlobalSettingDTO::class.java)
            }
            return field
        }
        set(value) {
            field = value
            // Writing the persisted copy in the setter keeps memory and storage in step.
            // getAppGlobalSetting and setOffLineGlobalInitSetting both rely on this.
            appSetting = ValueCodec.safeToString(value)
        }

    /**
     * Memory-only caches filled by the login chains, the LaunchResType loaders and the
     * LifecycleOwner extensions. None of them is persisted, so they are null after a restart until
     * something reloads them. clearByLogout sets all four back to null.
     */
    var userBaseInfo: UserBaseInfoRsp? = null
    var userAccountInfo: UserAccountInfoRsp? = null
    var luckyWheelUserInfo: LuckyWheel2UserInfo? = null
    var userTheWallInfo: UserTheWallInfoRsp? = null

    /**
     * 获取当前内存缓存的token
     */
    var appAuthToken: String = ""
        get() {
            // An empty field means "not loaded yet", so the persisted token is read in. For
            // example, after a restart the field starts as "" and the first read copies the stored
            // token into memory. Assigning "" clears both copies, and later reads then see the
            // stored "" as well.
            if (field.isEmpty()) {
                field = token
            }
            return field
        }
        set(value) {
            field = value
            token = value
        }

    /**
     * Failure placeholder with the Fail code and a null last field. Its type parameter lets one
     * placeholder stand in for any step of a chain, so a skipped request still produces a response
     * that the next step can test.
     */
    private fun <T> createErrorBaseRsp(): BaseRsp<T> {
        return BaseRsp(BaseRspCode.Fail.value, "", false, "", "", null)
    }

    /**
     * Turns a BaseRsp into its payload for use inside flatMap. A failure or a null payload throws.
     * RxJava routes the throw to the subscriber's onError with the given message (the default one
     * unless overridden), so callers see failures only in their error handler.
     */
    private fun <T> getBusParam(rsp: BaseRsp<T>, message:String = "获取业务参数失败") : Observable<T> {
        if(!rsp.isSuccess || rsp.busParam == null) {
            throw Exception(message)
        }
        // The null check above cannot smart-cast busParam, so the assertion repeats it. At this
        // point it cannot fail.
        return Observable.just(rsp.busParam!!)
    }

    /**
     * Read-only view of the in-memory userBaseInfo cache. It is null until a login or user-info
     * load has filled it.
     */
    val initUserBaseInfo: UserBaseInfoRsp?
        get() = userBaseInfo

    /**
     * 提交意见反馈
     * @param type
     * @param content
     * @param images 最多取前三张
     * @param success
     */
    fun addFeelBack(type: FeelBackTopicType, content: String, images: List<String>, success: () -> Unit) {
        // Only the first three images are sent and the rest are ignored. For example, five images
        // send slots 1 to 3, one image sends slot 1 with slots 2 and 3 as null, and an empty list
        // sends all three as null.
        val image1 = if (images.isNotEmpty()) images[0] else null
        val image2 = if (images.size > 1) images[1] else null
        val image3 = if (images.size > 2) images[2] else null
        val req = AddFeelBackReq(type, content, image1, image2, image3)
        // success runs only on a successful response. A failed submission gets no callback at all,
        // so callers cannot tell failure apart from a pending request.
        UserFeelBackApi.addFeelBack(req) {
            if (it.isSuccess) {
                success()
            }
        }
    }

    /**
     * 绑定邀请码
     * @param invitationCode
     * @param success
     */
    fun bindInvitationCode(invitationCode: String, success: (Boolean) -> Unit) {
        // The success flag is passed on in both cases, so the caller always hears back whenever
        // the helper calls back.
        InvitationApi.bindInvitationCode(BindInvitationCodeReq(invitationCode)) {
            success(it.isSuccess)
        }
    }

    /**
     * 金币兑换零钱
     * @param gold
     */
    fun changeGoldToRmb(gold: Int): Observable<BaseRsp<Any>> {
        // The raw response is returned unchecked. The subscriber has to inspect isSuccess itself,
        // and only transport errors arrive as onError.
        return AccountApi.accountService.channgeGoldToRmbObservable(ChanngeGoldToRmbReq(gold))
    }

    /**
     * 检查应用市场评论
     */
    fun checkAppAppMarketComment(): Observable<BaseRsp<CheckAppAppMarketCommentRsp>> {
        return ActivitiesApi.activitiesService.checkAppAppMarketCommentObservable()
    }

    /**
     * Unwrapped through getBusParam, so a failed or empty response becomes onError rather than a
     * value.
     */
    fun checkAreaEnable(): Observable<CheckAreaEnableRsp> {
        return AccountApi.accountService.checkAreaEnableObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 检查是否登录了，如果没登录，就跳转到登录页面
     */
    fun checkLoginOrGo(fragment: BaseFragment): Boolean {
        // isLogin needs both a non-empty token and a loaded userBaseInfo. A stored token whose
        // user info has not been fetched yet therefore still sends the user to the login page.
        if (isLogin) {
            return true
        } else {
            // Pushes the login fragment on top of the current one and shows a toast. The false
            // return tells the caller to abandon the action it was guarding.
            fragment.startAnotherTopFragment(LoginFragment.newInstance())
            showToast("请先登录")
            return false
        }
    }

    /**
     * The assertion throws unless getAppGlobalSetting, setOffLineGlobalInitSetting or a decodable
     * persisted copy has supplied settings. Use globalInitSettingIsNull first when that is not
     * certain.
     */
    val globalInitSetting: AppGlobalSettingDTO
        get() = appGlobalSetting!!

    /**
     * Yields 0 when there is no token or when userBaseInfo (or its id) is null. For example, a
     * token "abc" with userBaseInfo not loaded gives 0, and isLogin is then false.
     */
    val userId: Long
        get() = if (appAuthToken.isNotEmpty()) {
            userBaseInfo?.id ?: 0L
        } else 0L

    /**
     * 是否已经登录
     */
    val isLogin  get() = userId != 0L

    /**
     * Assigning "" to appAuthToken also clears the persisted token. The global settings are kept,
     * since they are not tied to a user.
     */
    fun clearByLogout(){
        appAuthToken = ""
        userBaseInfo = null
        userAccountInfo = null
        userTheWallInfo = null
        luckyWheelUserInfo = null
        // The event is posted after the state is cleared, so observers on the "logout" channel
        // already see an empty token and null caches when they react.
        LiveEventBus.get().with("logout", Boolean::class.javaObjectType).post(true)
    }

    /**
     * 每日签到
     */
    fun dailySignIn(success: (SignInRsp) -> Unit, alreadySignIn: () -> Unit) {
        // The callbacks run inside the launched block, not on the caller's thread. UI work in them
        // needs its own hand-off.
        launchOnIoDispatcher {
            // blockingFirst waits for the first emission. An error in the observable is thrown
            // here, and then neither callback runs. A response that arrives but lacks success or a
            // payload is reported as alreadySignIn, whatever the real cause.
            val rsp = signIn().blockingFirst()
            if (rsp.isSuccess && rsp.busParam != null) {
                success(rsp.busParam!!)
            } else {
                alreadySignIn()
            }
        }
    }

    /**
     * 双倍章节奖励
     * @param id
     */
    fun doubleChineseOnlineReward(id: String, success: (Boolean) -> Unit) {
        // The id is sent as the request's Id field, and only the success flag comes back to the
        // caller.
        val req = DoubleChineseOnlineRewardReq(Id = id)
        ActivitiesApi.doubleChineseOnlineReward(req) {
            success(it.isSuccess)
        }
    }

    /**
     * 双倍定时领取奖励
     * @param type
     * @param articleId
     */
    fun doubleTimerReward(type: RewardArticleType, articleId: Int, callback: (BaseRsp<Any>) -> Unit) {
        // articleId is passed by name and type by position. The whole response reaches the
        // callback, so the caller decides what failure means.
        val req = DoubleRewardReq(type, articleId = articleId)
        ArticleApi.doubleReward(req) {
            callback(it)
        }
    }
    /**
     * 抽奖
     * @return
     */
    fun fetchLuckWheel3Prize(): Observable<BaseRsp<LuckWheel3UserPrize>> {
        // Raw response. The drawn prize is in busParam only when isSuccess is true.
        return ActivitiesApi.activitiesService.fetchLuckWheel3PrizeObservable()
    }

    /**
     * 获取活动提现信息列表
     * @return
     */
    fun getActivityWithdrawalList(): Observable<MutableList<ActivityWithdrawalListRsp>> {
        // Two requests in sequence: the list is fetched only when the eligibility check succeeds
        // and reports CanWithdrawal. Otherwise a failure placeholder skips the second call.
        return ActivityWithdrawalApi.activityWithdrawalService.checkUserCanWithdrawalObservable().flatMap {rsp ->
            if (rsp.isSuccess && rsp.busParam != null && rsp.busParam!!.CanWithdrawal) {
                ActivityWithdrawalApi.activityWithdrawalService.getActivityWithdrawalListObservable()
            } else {
                // This placeholder makes the next flatMap return an empty list. The subscriber
                // therefore gets the same empty result for "not eligible" and for "list request
                // failed".
                Observable.just(createErrorBaseRsp())
            }
        } .flatMap {rsp ->
            if (rsp.isSuccess && rsp.busParam != null) {
                Observable.just(rsp.busParam!!)
            } else {
                // Only transport-level errors reach onError. Every server-side refusal along this
                // chain ends as an empty list.
                Observable.just(mutableListOf())
            }
        }
    }

    /**
     * Three-step login chain: WeChat login, then account info, then the-wall info. Each step runs
     * only if the previous one succeeded. The request takes accessToken first and openID second,
     * the reverse of the QQ request further down.
     */
    fun getAnswerUserBaseInfoByWeChatLogin(openID: String, accessToken: String): Observable<Boolean> {
        return AccountApi.accountService.getUserBaseInfoByWeChatLoginObservable(
            WechatGetUserBaseInfoReq(
                accessToken,
                openID,
                "",
                "",
            )
        ).observeIO().flatMap {rsp ->
            if (rsp.isSuccess && rsp.busParam != null) {
                userBaseInfo = rsp.busParam
                // The token is stored before the next request is built, so the base-request
                // factory already attaches it to the account-info call. A null authToken throws
                // and ends the chain with onError.
                appAuthToken = rsp.busParam!!.authToken!!
                AccountApi.accountService.getUserAccountInfoObservable()
            } else {
                Observable.just(createErrorBaseRsp())
            }
        }.flatMap {rsp ->
            if (rsp.isSuccess && rsp.busParam != null) {
                // If this or the following step fails, the chain emits false. userBaseInfo and the
                // token set above are left in place, so isLogin can be true even though the chain
                // reported false.
                userAccountInfo = rsp.busParam
                TheWallApi.theWallService.getUserTheWallInfoObservable()
            } else {
                Observable.just(createErrorBaseRsp())
            }
        }.flatMap {rsp ->
            if (rsp.isSuccess && rsp.busParam != null) {
                userTheWallInfo = rsp.busParam
                // true means all three caches (user, account and the-wall) were filled by this
                // chain.
                Observable.just(true)
            } else {
                Observable.just(false)
            }
        }
    }

    /**
     * 获取战报
     */
    fun getBattlefieldReport(): Observable<MutableList<BattlefieldReport>> {
        // Failure arrives as onError through getBusParam. The success path emits the report list
        // as returned.
        return TheWallApi.theWallService.getBattlefieldReportObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取浏览攻略奖励
     * @param callback
     */
    fun getBrowseStrategyPrize(callback: () -> Unit) {
        // callback takes no argument and runs for any response the helper delivers, success or
        // not.
        ActivitiesApi.getBrowseStrategyPrize {
            callback()
        }
    }

    /**
     * 获取章节奖励
     * @param id
     * @param bookName
     * @param chapterName
     * @param success
     */
    fun getChineseOnlineReward(id: String, bookName: String, chapterName: String, success: (Int) -> Unit) {
        val req = GetChineseOnlineRewardReq(Id = id, BookName = bookName, ChapterName = chapterName)
        ActivitiesApi.getChineseOnlineReward(req) {
            // A failed response or a missing payload is reported as 0. Callers cannot tell "no
            // reward" from "request failed".
            success(it.busParam ?: 0)
        }
    }

    /**
     * 评论奖励
     * @param callback
     */
    fun getCommentPrize(callback: () -> Unit) {
        ActivitiesApi.getAppMarketCommentPrize {
            callback()
        }
    }

    /**
     * 获取战地公告完成的任务
     */
    fun getCompletedTaskNotice(): Observable<MutableList<CompletedTaskNotice>> {
        // Like the other the-wall notice loaders below, this unwraps through getBusParam, so
        // subscribers must handle onError.
        return TheWallApi.theWallService.getCompletedTaskNoticeObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取每日签到列表
     */
    fun getDailyCheckList(): Observable<MutableList<DailyCheckDTO>> {
        // Sign-in rule list for the daily check. Failure goes to onError with the default message.
        return DailyCheckApi.dailyCheckService.getDailyCheckObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取视频签到规则数据列表
     */
    fun getDailyWatchVideoRule(): Observable<MutableList<DailyCheckDTO>> {
        // Same unwrapping as getDailyCheckList, but against the watch-video sign-in rules
        // endpoint.
        return DailyCheckApi.dailyCheckService.getDailyWatchVideoCheckObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 查询未读消息数量
     * @param success
     */
    fun getFeelBackNotReadCount(success: (Int) -> Unit) {
        UserFeelBackApi.getFeelBackNotReadCount {
            // A missing count is reported as 0, so failure reads as "nothing unread".
            success(it.busParam ?: 0)
        }
    }

    /**
     * 获取H5广告
     * @param spaceName
     */
    fun getH5Ad(spaceName: AdveringSpaceName): Observable<BaseRsp<GetH5AdRsp>> {
        // Only the space name is set on the request. The raw response is returned for the caller
        // to check.
        val req = GetH5AdReq(spaceName = spaceName)
        return AdPullApi.adPullService.getH5AdObservable(req)
    }
    /**
     * Three outcomes. If MaskSettings masks the banner position, a failure placeholder is
     * delivered. If userId is 0 (no token or no loaded user info), a placeholder is delivered too.
     * Otherwise the real request runs. The placeholders go through post, so the callback always
     * runs after this method has returned, never inside it.
     */
    fun getH5AdV2(req: GetH5AdReq, callBack: (BaseRsp<MutableList<GetH5AdRsp>>) -> Unit) {
        if (MaskSettings.shouldMask(MaskPosition.H5BannerShow)) {
            post {
                callBack(createErrorBaseRsp())
            }
        } else if (userId == 0L) {
            post {
                callBack(createErrorBaseRsp())
            }
        } else {
            // AdPullApi.getH5AdV2 expects a suspend callback, so the plain callback is wrapped in
            // a suspend lambda that simply forwards the response.
            val cb: suspend (BaseRsp<MutableList<GetH5AdRsp>>) -> Unit = {
                callBack(it)
            }
            AdPullApi.getH5AdV2(req, cb)
        }
    }

    /**
     * 获取邀请页面基础信息
     */
    fun getInvitationBaseInfo(success: (InvitationBaseDTO) -> Unit) {
        // Only a successful response with a payload triggers success. Failures are silent.
        InvitationApi.getInvitationBaseInfo {
            if (it.isSuccess && it.busParam != null) {
                success(it.busParam!!)
            }
        }
    }

    /**
     * 获取任务中心信息
     */
    fun getJobCenterList(): Observable<GetJobCenterList> {
        // Same contract as getBusParam, but the onError message is specific to the task list.
        return ActivitiesApi.activitiesService.getJobCenterListObservable().flatMap {
            if(!it.isSuccess || it.busParam == null) {
                throw Exception("获取任务失败")
            }
            Observable.just(it.busParam!!)
        }
    }

    /**
     * 获取抽奖信息
     * @return
     */
    fun getLuckyWheel3PrizeInfo(): Observable<GetLuckyWheel3PrizeInfoRsp> {
        // The prize info is unwrapped. A failure ends the stream with onError.
        return ActivitiesApi.activitiesService.getLuckyWheel3PrizeInfoObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取幸运轮盘中奖跑马灯列表
     * @param success
     */
    fun getLuckyWheelPrizeHorseraceLamps(success: (GetPrizeHorseraceLampsRsp) -> Unit) {
        // The lamp list is delivered only on success with a payload. Otherwise success never runs.
        ActivitiesApi.getLuckyWheelPrizeHorseraceLamps {
            if (it.isSuccess && it.busParam != null) {
                success(it.busParam!!)
            }
        }
    }

    /**
     * 消息中心分页查询
     */
    fun getMessage(
        type: MessageClassification,
        index: Int,
        size: Int,
    ): Observable<BasePageRsp<MessageDTO>> {
        // Page index and size are passed through unchanged. The paged response is returned raw.
        val req = GetMessageReq(PageSize = size, PageIndex = index, MessageClassification = type)
        return MessageApi.messageService.getMessageObservable(req)
    }

    /**
     * 获取一般提现列表信息
     * @return
     */
    fun getNormalWithdrawalList(): Observable<MutableList<GetSystemWithdrawInfoItem>> {
        // Emits the List field of the payload. A failed response or missing payload gives an empty
        // list instead of an error.
        return WithdrawApi.withdrawService.getSystemWithdrawInfoObservable().flatMap {
            if(it.isSuccess && it.busParam != null) {
                Observable.just(it.busParam!!.List)
            } else {
                Observable.just(mutableListOf())
            }
        }
    }

    /**
     * 获取签到奖励触发
     * @param callback
     */
    fun getOpenCalendarReminderPrize(callback: () -> Unit) {
        // As with the other prize triggers, callback runs with no success check.
        ActivitiesApi.getOpenCalendarReminderPrize {
            callback()
        }
    }

    /**
     * A failure ends the stream with onError carrying its own message. Success emits the account
     * settings.
     */
    fun getPayAccountInfo(): Observable<UserWithdrawSettingRsp> {
        return WithdrawApi.withdrawService.getUserWithdrawAccountInfoObservable().flatMap {
            if (!it.isSuccess || it.busParam == null) {
                throw Exception("获取支付账户信息失败")
            }
            Observable.just(it.busParam!!)
        }
    }

    /**
     * 获取刮刮卡列表
     * @param page
     * @param size
     * @param callback
     */
    fun getScratchTicketList(page: Int, size: Int, callback: (BasePageRsp<ScratchTicketItemRsp>) -> Unit) {
        // Callback-style twin of the Observable getScratchTicketList further down. Both build the
        // same request.
        val req = ScratchTicketItemReq(PageIndex = page, PageSize = size)
        ActivitiesApi.getScratchTicketList(req) {
            callback(it)
        }
    }

    /**
     * 获取刮刮卡内容
     * @param id
     * @param callback
     */
    fun getScratchTicketResult(id: Int, callback: (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit) {
        // The ticket id goes into the Id field. The whole response is forwarded, so the caller
        // checks isSuccess.
        val req = ForeknowScratchTicketResultReq(Id = id)
        ActivitiesApi.foreknowScratchTicketResult(req) {
            callback(it)
        }
    }

    /**
     * 获取运动任务列表
     */
    fun getSportTaskList(): Observable<MutableList<CommonTask>> {
        // Unwrapped through getBusParam. Subscribers receive the task list or an onError.
        return ActivitiesApi.activitiesService.getSportTaskListObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取静态页面信息
     * @param key
     * @return
     */
    fun getStaticPage(key: String): AppStaticPageDTO? {
        // Matches on a substring, not on equality. For example, key "about" matches a page whose
        // pageKey is "about_us". When several pages match, the first in list order wins. The
        // result is null when no settings are loaded or nothing matches.
        return appGlobalSetting?.appStaticPage?.firstOrNull { it.pageKey.contains(key) }
    }

    /**
     * 为八百蛙鸣助力奖励
     * @param callback
     */
    fun getSuggestBBWYPrize(callback: () -> Unit) {
        // callback takes no argument and runs without a success check.
        ActivitiesApi.getSuggestBBWYPrize {
            callback()
        }
    }

    /**
     * 获取意见信息列表
     * @param page
     * @param size
     * @param callback
     */
    fun getSuggestionList(page: Int, size: Int, callback: (BasePageRsp<FeelBackListRsp>) -> Unit) {
        val req = FeelBackListReq(TopicId = size, Index = page)
        // The whole paged response is forwarded to callback.
        UserFeelBackApi.getFeelBackList(req) {
            callback(it)
        }
    }

    /**
     * 获取获得奖励通知列表
     *
     */
    fun getTaskEarnNotice(): Observable<MutableList<TaskEarnNotice>> {
        // Unwrapped list. A failed response ends with onError.
        return AnswerApi.answerService.getTaskEarnNoticeObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取战地公告
     */
    fun getTheWallNotice(): Observable<MutableList<TheWallNotice>> {
        // Same unwrapping contract as getCompletedTaskNotice.
        return TheWallApi.theWallService.getNoticeObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 查询战地排行榜
     * @return
     */
    fun getTheWallRank(): Observable<GetTheWallRankRsp> {
        // Emits the rank payload, or ends with onError.
        return TheWallApi.theWallService.getTheWallRankObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 查询战地排行榜项目内容
     * @param rankId
     * @return
     */
    fun getTheWallRankItemDetail(rankId: Long): Observable<MutableList<TheWallRankItemDetail>> {
        // rankId is the only field sent. The detail list is unwrapped through getBusParam.
        val req = GetTheWallRankItemDetailReq(rankId = rankId)
        return TheWallApi.theWallService.getTheWallRankItemDetailObservable(req).flatMap {
            getBusParam(it)
        }
    }

    /**
     * 查询用户时间活动信息
     * @return
     */
    fun getTimeActivityInfo(): Observable<UserTimeActivityInfoRsp> {
        // Emits the activity info, or ends with onError on failure.
        return TheWallApi.theWallService.getUserTimeActivityInfoObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 查询时间活动可领取的奖励
     * @return
     */
    fun getTimeActivityPrize(): Observable<UserTimeActivityPrizeRsp> {
        // Emits the claimable prize, or ends with onError on failure.
        return TheWallApi.theWallService.getUserTimeActivityPrizeObservable().flatMap {
            getBusParam(it)
        }
    }

    fun getTodaySignInInfo(): Observable<TodaySignInDTO> {
        // Emits today's sign-in state, or ends with onError with the default message.
        return DailyCheckApi.dailyCheckService.getTodaySignInInfoObservable().flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取今日观看视频签到信息
     */
    fun getTodayWatchVideoSignInInfo(): Observable<TodayWatchVideoSignInDTO> {
        // Same as getBusParam, but with its own onError message.
        return DailyCheckApi.dailyCheckService.getTodayWatchVideoSignInInfoObservable().flatMap {
            if (!it.isSuccess || it.busParam == null) {
                throw Exception("获取今日观看视频签到信息失败")
            }
            Observable.just(it.busParam!!)
        }
    }

    /**
     * 获取用户和账户信息数据
     */
    fun getUserAndAccountInfoObservable(): Observable<Boolean> {
        // With no token there is nothing to load, so the observable emits true at once. Here true
        // means "nothing to do", not "info loaded".
        if (appAuthToken.isEmpty()) {
            return Observable.just(true)
        }
        val apiService = AccountApi.accountService
        // zipWith pairs the first emissions of both requests. Both caches are updated only when
        // both responses succeed with payloads. If either fails, neither cache changes and the
        // result is false. An error in either source ends the zip with onError.
        return apiService.getUserBaseInfoObservable().zipWith(
            apiService.getUserAccountInfoObservable(),
            BiFunction { t1, t2 ->
                if (t1.isSuccess && t1.busParam != null &&
                    t2.isSuccess && t2.busParam != null) {
                    userBaseInfo = t1.busParam
                    userAccountInfo = t2.busParam
                    true
                } else {
                    false
                }

            })
    }

    fun getUserAccountObservable(): Observable<LaunchResType> {
        // Updates userAccountInfo on success and reports USER_ACCOUNT_OK. Any failed or empty
        // response becomes USER_ACCOUNT_FAIL rather than an error.
        return AccountApi.accountService.getUserAccountInfoObservable().observeIO().flatMap {
            if (it.isSuccess && it.busParam != null) {
                userAccountInfo = it.busParam
                Observable.just(LaunchResType.USER_ACCOUNT_OK)
            } else {
                Observable.just(LaunchResType.USER_ACCOUNT_FAIL)
            }
        }
    }

    /**
     * Two-step QQ login: login, then account info. Unlike the WeChat variant above, openID comes
     * first and there is no the-wall step.
     */
    fun getUserBaseInfoByQQLogin(openID: String, accessToken: String): Observable<Boolean> {
        return AccountApi.accountService.getUserBaseInfoByQqLoginObservable(
            QqGetUserBaseInfoReq(
                openID,
                accessToken,
                "",
                "",
                )
        ).observeIO().flatMap {rsp ->

                if (rsp.isSuccess && rsp.busParam != null) {
                    userBaseInfo = rsp.busParam
                    // The token is stored before the account request is built, so that request
                    // already carries it. A null authToken throws into onError.
                    appAuthToken = rsp.busParam!!.authToken!!
                    AccountApi.accountService.getUserAccountInfoObservable()
                } else {
                    Observable.just(createErrorBaseRsp())
                }
            }.flatMap {rsp ->
                if (rsp.isSuccess && rsp.busParam != null) {
                    // When this step fails, the chain emits false, but userBaseInfo and the token
                    // from the first step stay set.
                    userAccountInfo = rsp.busParam
                    Observable.just(true)
                } else {
                    Observable.just(false)
                }
            }
    }

    /**
     * Same two-step flow as the QQ login, with the WeChat request argument order.
     * getAnswerUserBaseInfoByWeChatLogin adds the-wall info on top of it.
     */
    fun getUserBaseInfoByWeChatLogin(openID: String, accessToken: String): Observable<Boolean> {
        return AccountApi.accountService.getUserBaseInfoByWeChatLoginObservable(
            WechatGetUserBaseInfoReq(
                accessToken,
                openID,
                "",
                "",
            )
        ).observeIO().flatMap {rsp ->

            if (rsp.isSuccess && rsp.busParam != null) {
                userBaseInfo = rsp.busParam
                appAuthToken = rsp.busParam!!.authToken!!
                AccountApi.accountService.getUserAccountInfoObservable()
            } else {
                Observable.just(createErrorBaseRsp())
            }
        }.flatMap {rsp ->
            if (rsp.isSuccess && rsp.busParam != null) {
                userAccountInfo = rsp.busParam
                Observable.just(true)
            } else {
                Observable.just(false)
            }
        }
    }

    /**
     * 查询用户流水列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    fun getUserFlowAmountListObservable(
        pageIndex: Int,
        pageSize: Int,
    ): Observable<BasePageRsp<UserFlowAmountListRsp>> {
        // Raw paged response. pageIndex and pageSize are passed through as named request fields.
        return AccountApi.accountService.getUserFlowAmountListObservable(
            UserFlowAmountListReq(PageSize = pageSize, PageIndex = pageIndex)
        )
    }

    /**
     * 查询用户金币流水列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    fun getUserGoldCoinFlowAmountListObservable(
        pageIndex: Int,
        pageSize: Int,
    ): Observable<BasePageRsp<UserGoldCoinFlowAmountListRsp>> {
        // Raw paged response for the gold-coin ledger. Paging arguments are passed through
        // unchanged.
        return AccountApi.accountService.getUserGoldCoinFlowAmountListObservable(
            UserGoldCoinFlowAmountListReq(PageSize = pageSize, PageIndex = pageIndex)
        )
    }

    /**
     * 获取用户信息数据
     */
    fun getUserInfoObservable(): Observable<LaunchResType> {
        // On success userBaseInfo is replaced and USER_INFO_OK is emitted. Otherwise
        // USER_INFO_FAIL is emitted and the old cache stays.
        return AccountApi.accountService.getUserBaseInfoObservable().observeIO().flatMap {
            if (it.isSuccess && it.busParam != null) {
                userBaseInfo = it.busParam
                Observable.just(LaunchResType.USER_INFO_OK)
            } else {
                Observable.just(LaunchResType.USER_INFO_FAIL)
            }
        }
    }

    /**
     * Three outcomes: YES or NO from the payload's IsWithdraw flag, and FAIL when the response
     * failed or has no payload.
     */
    fun getUserIsWithdrawlObservable(): Observable<LaunchResType> {
        return ActivitiesApi.activitiesService.checkWithdrawObservable().observeIO().flatMap {
            if (it.isSuccess && it.busParam != null) {
                if (it.busParam!!.IsWithdraw) {
                    Observable.just(LaunchResType.USER_IS_WITH_DRAW_YES)
                } else {
                    Observable.just(LaunchResType.USER_IS_WITH_DRAW_NO)
                }
            } else {
                Observable.just(LaunchResType.USER_IS_WITH_DRAW_FAIL)
            }
        }
    }

    /**
     * 查询用户任务列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    fun getUserTaskList(pageIndex: Int,pageSize: Int,): Observable<BasePageRsp<GetUserTaskListRsp>> {
        // Raw paged response from the-wall service.
        return TheWallApi.theWallService.getUserTaskListObservable(
            GetUserTaskListReq(PageSize = pageSize, PageIndex = pageIndex)
        )
    }

    fun getUserTheWallObservable(): Observable<LaunchResType> {
        // On success userTheWallInfo is refreshed and USER_THE_WALL_OK is emitted. Any failed or
        // empty response becomes USER_THE_WALL_FAIL.
        return TheWallApi.theWallService.getUserTheWallInfoObservable().observeIO().flatMap {
            if (it.isSuccess && it.busParam != null) {
                userTheWallInfo = it.busParam
                Observable.just(LaunchResType.USER_THE_WALL_OK)
            } else {
                Observable.just(LaunchResType.USER_THE_WALL_FAIL)
            }
        }
    }

    fun getUserWithdrawDetails(applyId: Long): Observable<UserWithdrawDetailsRsp> {
        // A failure ends with onError. Success emits the details for the given applyId.
        return WithdrawApi.withdrawService.getUserWithdrawDetailsObservable(
            UserWithdrawDetailsReq(applyId)
        ).flatMap {
            if (!it.isSuccess || it.busParam == null) {
                throw Exception("获取信息失败")
            }
            Observable.just(it.busParam!!)
        }
    }

    /**
     * 获取赏金币
     * @param walkCoinId
     */
    fun getWalkCoin(walkCoinId: Int): Observable<BaseRsp<Any>> {
        // Raw response. The caller checks isSuccess.
        return ActivitiesApi.activitiesService.getWalkCoinObservable(GetWalkCoinReq(WalkCoinId = walkCoinId))
    }

    /**
     * 获取赏金币列表
     */
    fun getWalkCoinList(): Observable<GetWalkCoinListRsp> {
        // Emits the list payload, or ends with onError through getBusParam.
        return ActivitiesApi.activitiesService.getWalkCoinListObservable().flatMap {
            getBusParam(it)
        }
    }

    fun getWithdrawCardNum(): Observable<Int> {
        // Emits WithdrawCardNum from the lucky-wheel user info, or 0 when that request fails. The
        // luckyWheelUserInfo cache is not updated here.
        return ActivitiesApi.activitiesService.getLuckyWheel2UserInfoObservable().flatMap {
            if (it.isSuccess && it.busParam != null) {
                Observable.just(it.busParam!!.WithdrawCardNum)
            } else {
                Observable.just(0)
            }
        }
    }

    /**
     * 获取提现列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    fun getWithdrawList(pageIndex: Int, pageSize: Int,): Observable<BasePageRsp<WithdrawListItemRsp>> {
        // Raw paged response of withdrawal records.
        return WithdrawApi.withdrawService.getUserWithdrawListObservable(
            WithdrawListReq(PageSize = pageSize, PageIndex = pageIndex)
        )
    }

    fun globalInitSettingIsNull(): Boolean {
        // Goes through the appGlobalSetting getter, which first tries to decode the persisted
        // copy. The result is true only when neither memory nor storage yields settings.
        return appGlobalSetting == null
    }

    /**
     * 激励视频倍数增加
     * @param score
     * @param success
     */
    fun incentiveVideoDoubleScore(score: Int, success: (Boolean) -> Unit) {
        // Only the success flag is passed back.
        val req = DoubleScoreReq(Score = score)
        IncentiveVideoApi.doubleScore(req) {
            success(it.isSuccess)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun init() {
        val context = ActivityStackManager.getApplicationContext() // 获取application context方法

        // Encryption is switched on for every request made through ApiConfig.
        ApiConfig.getInstance().setEncrypt(true) // 是否加密请求
        ApiConfig.getInstance().setApiHost(ServerUrls.adhubUrl)
        // The lambda is evaluated for each request, so it always sends the current appAuthToken.
        // That includes "" after logout and the new token right after a login chain stores it.
        ApiConfig.getInstance().setCreateBaseReq { BaseReq(AuthToken = appAuthToken, PackageName = context.packageName, AppVer = AppInfo.getVersionCode(context)) } // 设置公共方法
        // The interceptor returns the response body unchanged.
        ApiConfig.getInstance().setResponseBodyInterceptor { it }
        // Reports a connection only when an active network exists and is connected. A null active
        // network counts as offline.
        ApiConfig.getInstance().setCheckNetWork {
            val manager = ActivityStackManager.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.activeNetworkInfo?.isConnected == true
        }
    }

    /**
     * 最小间隔记录
     * @param success
     */
    fun insertIntervalIncentiveVideoRecord(success: () -> Unit) {
        // success runs only when the helper calls it. Nothing is checked here.
        ActivitiesApi.insertIntervalIncentiveVideoRecord {
            success()
        }
    }

    /**
     * On success all login state is cleared and true is emitted. On failure the server message is
     * toasted, false is emitted, and the local token and caches stay as they were.
     */
    fun logOut():Observable<Boolean>{
        return AccountApi.accountService.loginOutObservable()
            .map { it->
                var isSuccess = false
                if (it.isSuccess) {
                    isSuccess = true
                    clearByLogout()
                } else {
                    showToast(it.msg)
                }
                return@map isSuccess
            }
    }

    /**
     * 获取幸运轮盘历史日志
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    fun luckyWheel2Log(pageIndex: Int, pageSize: Int, callback: (BasePageRsp<LuckyWheelRewardLog>) -> Unit){
        // The whole paged log response reaches callback, successful or not.
        val req = LuckyWheel2LogReq(PageIndex = pageIndex, PageSize = pageSize)
        ActivitiesApi.luckyWheel2Log(req) {
            callback(it)
        }
    }

    /**
     * 看视频获取转动次数
     * @param success
     */
    fun luckyWheel2WatchVideo(success: (LuckyWheel2UserInfo) -> Unit) {
        // Delivers the updated user info only on success with a payload. luckyWheelUserInfo is not
        // refreshed here.
        ActivitiesApi.luckyWheel2WatchVideo {
            if (it.isSuccess && it.busParam != null) {
                success(it.busParam!!)
            }
        }
    }

    /**
     * 完善用户信息
     * @param userJob
     * @param educationBackground
     * @param userHobby
     * @param userBirthday
     * @param userSex
     */
    fun modifyUserInfo(
        userJob: String,
        educationBackground: String,
        userHobby: String,
        userBirthday: String,
        userSex: UserSexType
    ): Observable<BaseRsp<Any>> {
        // Every profile field is sent together. The raw response is returned for the caller to
        // check.
        val req = UserInformationReq(
            UserJob = userJob,
            EducationBackground = educationBackground,
            UserHobby = userHobby,
            UserBirthday = userBirthday,
            UserSex = userSex,
            )
        return AccountApi.accountService.prefectUserInformationObservable(req)
    }

    /**
     * 提交开刮刮卡
     * @param couponId
     * @param taskId
     * @param code
     * @param callback
     */
    fun openScratchTicket(couponId: Int, taskId: Int, code: String, callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit) {
        // The code argument is sent as FormId alongside the coupon and task ids.
        val req = OpenScratchTicketReq(CouponId = couponId, TaskId = taskId, FormId = code)
        ActivitiesApi.openScratchTicket(req) {
            callback(it)
        }
    }

    /**
     * Fetches system messages and emits only the texts of the unread ones. A failed response emits
     * an empty list rather than an error.
     */
    fun quickGetUnReadMessage(): Observable<List<String>> {
        return MessageApi.messageService.quickGetMessageObservable(
            QuickGetMessageReq(
                3,
                MessageClassification.SysMessage
            )
        ).observeIO().flatMap {rsp ->
            if (rsp.isSuccess && rsp.busParam != null) {
                // Keeps a message only when haveRead is exactly false (null is excluded) and its
                // content is neither null nor empty. For example, entries (false, "a"), (null,
                // "b") and (false, "") give ["a"].
                val list = rsp.busParam!!.filter { it.haveRead == false && !it.messageContent.isNullOrEmpty()}.map {
                    it.messageContent!!
                }
                Observable.just(list)
            } else {
                Observable.just(mutableListOf())
            }
        }
    }

    /**
     * 领取浏览奖励
     * @param type
     * @param articleId
     * @param formId
     * @param readTime
     */
    suspend fun receiveBrowserReward(
        type: RewardArticleType,
        articleId: Long,
        formId: String,
        readTime: Int,
    ):BaseRsp<ReceiveBrowserRewardRsp> {
        return withContext(Dispatchers.IO){
            // The call runs synchronously on the IO dispatcher. A null body is replaced by the
            // failure placeholder, so callers get a non-success response instead of a null.
            ArticleApi.articleService.receiveBrowserReward(ReceiveBrowserRewardReq(type, articleId, formId, readTime)).execute().body() ?: createErrorBaseRsp()
        }
    }

    /**
     * 领取新人红包奖励
     */
    fun receiveNoviceUserRedEnvelope(success: (ReceiveNoviceUserRedEnvelopeRsp) -> Unit) {
        AccountApi.receiveNoviceUserRedEnvelope {
            if (it.isSuccess && it.busParam != null) {
                success(it.busParam!!)
            }
        }
    }

    /**
     * 领取运动任务收益
     * @param walkCoinId
     */
    fun receiveSportTaskReward(walkCoinId: Int): Observable<BaseRsp<Any>> {
        // Same request shape as startSportTask. Only the endpoint differs.
        val req = SportTaskReq(WalkCoinId = walkCoinId)
        return ActivitiesApi.activitiesService.receiveSportTaskRewardObservable(req)
    }

    /**
     * 上报浏览记录
     * @param type
     * @param articleId
     * @param formId
     */
    suspend fun reportBrowsingHistory(
        type: RewardArticleType,
        articleId: Long,
        formId: String,
    ): BaseRsp<ReportBrowsingHistoryRsp> {
        // The body is asserted non-null here, so a missing body surfaces as an exception in the
        // caller's coroutine rather than as a failure response.
        return withContext(Dispatchers.IO) {
            ArticleApi.articleService.reportBrowsingHistory(ReportBrowsingHistoryReq(type, articleId, formId))
                .execute()
                .body()!!
        }
    }

    fun reportScore(
        incentiveVideoType: IncentiveVideoType,
        score: Int,
        success: (ReportScoreRsp) -> Unit,
    ) {
        // The timestamp uses the device's default locale and second precision, so the code below
        // changes every second.
        val formData = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date())
        // The MD5 input is score, the type's toString() and the timestamp, joined by underscores.
        // For example, score 100 hashes "100_" + type + "_" + timestamp. The hex digest is
        // lowercased before it is sent.
        val enCode = Md5Utils.md5(score.toString() + "_" + incentiveVideoType + "_" + formData).lowercase()
        val req = ReportScoreReq(AdsnType = incentiveVideoType, IncentiveAdEnCode = enCode, Score = score)
        // success runs only on success with a payload. Rejected reports get no callback.
        IncentiveVideoApi.reportScore(req) {
            if (it.isSuccess && it.busParam != null) {
                success(it.busParam!!)
            }
        }
    }

    /**
     * 上报分享任务
     * @param callback
     */
    fun reportShareTask(callback: (Boolean) -> Unit) {
        // Only the success flag reaches callback.
        ActivitiesApi.reportShareTask {
            callback(it.isSuccess)
        }
    }

    /**
     * 运行幸运轮盘
     * @param success
     */
    fun runLuckyWheel(success: (LuckyWheel2Rsp) -> Unit) {
        // The spin result is delivered only on success with a payload. luckyWheelUserInfo is not
        // updated by a spin.
        ActivitiesApi.runLuckyWheel2 {
            if (it.isSuccess && it.busParam != null) {
                success(it.busParam!!)
            }
        }
    }

    /**
     * 获取刮刮卡历史日志
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    fun scratchRecordLog(pageIndex: Int, pageSize: Int, callback: (BasePageRsp<ScratchTicketRewardLog>) -> Unit){
        // Callback-style twin of the Observable scratchRecordLog near the end of the object.
        val req = ScratchTicketRewardLogReq(PageIndex = pageIndex, PageSize = pageSize)
        ActivitiesApi.scratchTicketRewardLog(req) {
            callback(it)
        }
    }

    /**
     * 一般提现设置支付宝账户信息
     * @param aliPayRealName
     * @param aliPayAccount
     */
    fun setAliPayAccountInfo(aliPayRealName: String, aliPayAccount: String): Observable<BaseRsp<Any>> {
        // Raw response. A failure has to be detected through isSuccess.
        val req = SetAliPayAccountInfoReq(aliPayRealName = aliPayRealName, aliPayAccount = aliPayAccount)
        return WithdrawApi.withdrawService.setAliPayAccountInfoObservable(req)
    }

    /**
     * 是否开启任务锁屏
     * @param success
     */
    fun setForceTaskOn(success: (Boolean) -> Unit) {
        // success receives the response's isSuccess flag.
        AccountApi.setTaskOn {
            success(it.isSuccess)
        }
    }

    /**
     * Clearing first goes through the setter, so the persisted string is also replaced with
     * ValueCodec.safeToString(null) before the request starts. A failed request therefore leaves
     * this cleared state, not the earlier settings in memory.
     */
    fun getAppGlobalSetting(): Observable<LaunchResType> {
        appGlobalSetting = null
        return AppSettingApi.appSettingService.getAppGlobalSettingObservable().observeIO().flatMap {
            if (it.isSuccess && it.busParam != null) {
                // The settings must be stored before setSharePars runs, because setSharePars reads
                // them through the asserting globalInitSetting getter.
                appGlobalSetting = it.busParam!!
                setSharePars()
                Observable.just(LaunchResType.AD_CAMP_OK)
            } else {
                Observable.just(LaunchResType.AD_CAMP_FAIL)
            }
        }
    }

    // 离线ApiClientData接口服务

    fun setOffLineGlobalInitSetting(setting: AppGlobalSettingDTO){
        // Stores and persists the given settings without calling setSharePars, so the share
        // platforms are not registered from this path.
        appGlobalSetting = setting
    }

    /**
     * 一般提现设置微信账户信息
     * @param wechatRealName
     * @param wechatAccount
     */
    fun setWeChatAccountInfo(wechatRealName: String, wechatAccount: String): Observable<BaseRsp<Any>> {
        // Raw response. The named fields carry the real name and account.
        val req = SetWeChatAccountInfoReq(WechatRealName = wechatRealName, WechatAccount = wechatAccount)
        return WithdrawApi.withdrawService.setWeChatAccountInfoObservable(req)
    }

    /**
     * 分享邀请链接
     * @param sharedChannel
     * @param callback
     */
    fun shareInvitationUrl(sharedChannel: Boolean, callback: (Boolean) -> Unit) {
        val req = SharedInvitationUrlReq(SharedChannel = sharedChannel)
        // Only the success flag reaches callback.
        InvitationApi.sharedInvitationUrl(req) {
            callback(it.isSuccess)
        }
    }

    /**
     * 签到
     */
    fun signIn(): Observable<BaseRsp<SignInRsp?>> {
        // Raw response with a nullable payload. dailySignIn builds its two-way outcome on top of
        // this.
        return DailyCheckApi.dailyCheckService.signInObservable()
    }

    /**
     * 开启运动任务
     * @param walkCoinId
     */
    fun startSportTask(walkCoinId: Int): Observable<BaseRsp<Any>> {
        // Starts the task for the given walkCoinId. receiveSportTaskReward later claims it with
        // the same request type.
        val req = SportTaskReq(WalkCoinId = walkCoinId)
        return ActivitiesApi.activitiesService.startSportTaskObservable(req)
    }

    /**
     * 提交活动提现申请
     * @param price
     * @param channel
     * @return
     */
    fun submitActivityWithdrawApply(price: Long, channel: ThirdPaymentChannel): Observable<SubmitWithdrawApplyRsp> {
        // Failure ends with onError. Success is narrowed to the local SubmitWithdrawApplyRsp, so
        // both withdrawal kinds return the same shape.
        return ActivityWithdrawalApi.activityWithdrawalService.launchActivityWithdrawalObservable(
            LaunchActivityWithdrawalReq(Amount = price, ChannelType = channel)
        ).flatMap {
            if(!it.isSuccess || it.busParam == null) {
                throw Exception("提交活动提现申请失败")
            }
            Observable.just(SubmitWithdrawApplyRsp(it.busParam!!.Id, it.busParam!!.EstimatedArrivalTime))
        }
    }

    /**
     * 提交一般提现申请
     * @param price
     * @param channel
     */
    fun submitNormalWithdrawApply(price: Long, channel: ThirdPaymentChannel): Observable<SubmitWithdrawApplyRsp> {
        // Long price variant. Failure ends with onError carrying its own message.
        return WithdrawApi.withdrawService.submitWithdrawApplyObservable(SubmitWithdrawRecodeReq(Price = price, PaymentChannel = channel)).flatMap {
            if (!it.isSuccess || it.busParam == null) {
                throw Exception("提交一般提现申请失败")
            }
            Observable.just(SubmitWithdrawApplyRsp(it.busParam!!.Id, it.busParam!!.EstimatedArrivalTime))
        }
    }

    /**
     * 提交一般提现申请
     * @param price
     * @param channel
     */
    fun submitNormalWithdrawApply2(price: Double, channel: ThirdPaymentChannel): Observable<SubmitWithdrawApplyRsp> {
        // Takes a Double price and a different request type than submitNormalWithdrawApply, with
        // the same result mapping.
        return WithdrawApi.withdrawService.submitWithdrawApply2Observable(SubmitWithdrawReq(Price = price, PaymentChannel = channel)).flatMap {
            if (!it.isSuccess || it.busParam == null) {
                throw Exception("提交一般提现申请失败")
            }
            Observable.just(SubmitWithdrawApplyRsp(it.busParam!!.Id, it.busParam!!.EstimatedArrivalTime))
        }
    }

    /**
     * 提交一般提现申请
     * @param price
     * @param channel
     */
    fun submitNormalWithdrawApply3(price: Double, channel: ThirdPaymentChannel): Observable<SubmitWithdrawApplyRsp> {
        // Same contract as submitNormalWithdrawApply2, sent to the third submit endpoint.
        return WithdrawApi.withdrawService.submitWithdrawApply3Observable(SubmitWithdrawReq(Price = price, PaymentChannel = channel)).flatMap {
            if (!it.isSuccess || it.busParam == null) {
                throw Exception("提交一般提现申请失败")
            }
            Observable.just(SubmitWithdrawApplyRsp(it.busParam!!.Id, it.busParam!!.EstimatedArrivalTime))
        }
    }

    /**
     * 提交提现申请
     * @param price
     * @param channel
     * @param isCommonWithdrawal
     */
    fun submitWithdrawApply(price: Long, channel: ThirdPaymentChannel, isCommonWithdrawal: Boolean): Observable<SubmitWithdrawApplyRsp> {
        // Chooses the normal or the activity withdrawal endpoint. Both emit
        // SubmitWithdrawApplyRsp, so the caller handles either the same way.
        return if (isCommonWithdrawal) {
            submitNormalWithdrawApply(price, channel)
        } else {
            submitActivityWithdrawApply(price, channel)
        }
    }

    /**
     * 记录邀请弹窗次数
     */
    fun todayShareInvitationUrl() {
        // The response is ignored.
        DailyCheckApi.todayShareInvitationUrl { }
    }

    /**
     * 观看视频领取签到
     */
    fun watchVideoSignIn(): Observable<BaseRsp<SignInRsp?>> {
        // Raw response with a nullable payload, the video counterpart of signIn.
        return DailyCheckApi.dailyCheckService.watchVideoSignInObservable()
    }

    /**
     * 看视频获取抽奖机会
     * @return
     */
    fun watchVideoToGetLuckWheel3Chance(): Observable<BaseRsp<Any>> {
        // Raw response. The caller checks isSuccess.
        return ActivitiesApi.activitiesService.watchVideoToGetLuckWheel3ChanceObservable()
    }

    fun getLuckyWheelUserInfo(isForceReload: Boolean, success: () -> Unit) {
        // With no token this returns without ever calling success. The LifecycleOwner loaders
        // below call back with null instead.
        if (appAuthToken.isEmpty()) return
        // A fetch happens only when forced or when nothing is cached. success runs only after a
        // successful fetch has refreshed the cache, so a failed fetch produces no callback.
        if (isForceReload || luckyWheelUserInfo == null) {
            ActivitiesApi.getLuckyWheel2UserInfo {
                if (it.isSuccess && it.busParam != null) {
                    luckyWheelUserInfo = it.busParam
                    success()
                }
            }
        } else {
            // With a cached value, success is still deferred through post, so it never runs inside
            // this call.
            post {
                success()
            }
        }
    }

    /***
     * 获取用户账户数据(函数式)
     * @param isForceReload 是否强制重新获取
     * @param callback 获取数据返回,如果数据为空则返回null，并且有reload功能，否则会返回本地用户信息不为空
     */
    fun LifecycleOwner.getUserAccountInfo(isForceReload: Boolean = false, callback: (UserAccountInfoRsp?) -> Unit){
        // Three cases. With no token the callback gets null at once. With a cached value and no
        // forced reload it gets the cache at once. Otherwise a request runs and the callback fires
        // later on the main thread.
        if (appAuthToken.isEmpty()) {
            callback(null)
            return
        } else {
            if (userAccountInfo != null && !isForceReload) {
                callback(userAccountInfo)
                return
            } else {
                var accountInfoObservable = AccountApi.accountService.getUserAccountInfoObservable()
                // bindToLifecycle ties the stream to this owner. If the owner reaches its end
                // event first, neither subscriber branch runs and the callback is never called. A
                // reply slower than 10 seconds raises a timeout error, which reaches the error
                // branch.
                accountInfoObservable.observeIO()
                    .iOToMain()
                    .bindToLifecycle(this)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribe({ it ->
                        if (it != null && it.isSuccess && it.busParam != null) {
                            // The callback runs before the cache is updated, so code inside it
                            // that reads userAccountInfo still sees the previous value.
                            callback(it.busParam)
                            userAccountInfo = it.busParam
                        } else {
                            callback(null)
                        }
                    }, { error ->
                        callback(null)
                        // Transport errors and timeouts both end here. The caller gets null, the
                        // same as for a failed response.
                        Log.error(error)
                    })
            }
        }
    }

    /***
     * 获取用户信息数据(函数式)
     * @param isForceReload 是否强制重新获取
     * @param callback 获取数据返回,如果数据为空则返回null，并且有reload功能，否则会返回本地用户信息不为空
     */
    fun LifecycleOwner.getUserBaseInfo(isForceReload: Boolean = false, callback: (UserBaseInfoRsp?) -> Unit){
        // Same three cases as getUserAccountInfo, applied to userBaseInfo.
        if (appAuthToken.isEmpty()) {
            callback(null)
            return
        } else {
            if (userBaseInfo != null && !isForceReload) {
                callback(userBaseInfo)
                return
            } else {
                // Lifecycle binding and the 10-second timeout work as in getUserAccountInfo.
                AccountApi.accountService.getUserBaseInfoObservable().observeIO()
                    .iOToMain()
                    .bindToLifecycle(this)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribe({ it ->
                        if (it != null && it.isSuccess && it.busParam != null) {
                            // The callback again runs before the cache is updated.
                            callback(it.busParam)
                            userBaseInfo = it.busParam
                        } else {
                            callback(null)
                        }
                    }, { error ->
                        callback(null)
                        Log.error(error)
                    })
            }
        }
    }

    /**
     * 获取用户战地信息
     * @param isForceReload 是否强制重新获取
     * @param callback 获取数据返回
     */
    fun LifecycleOwner.getUserTheWallInfo(isForceReload: Boolean = false, callback: (UserTheWallInfoRsp?) -> Unit) {
        // Same three cases as getUserAccountInfo, applied to userTheWallInfo.
        if (appAuthToken.isEmpty()) {
            callback(null)
            return
        } else {
            if (userTheWallInfo != null && !isForceReload) {
                callback(userTheWallInfo)
                return
            } else {
                // Same lifecycle binding, 10-second timeout and ordering of callback before cache
                // update as the two loaders above.
                TheWallApi.theWallService.getUserTheWallInfoObservable().observeIO()
                    .iOToMain()
                    .bindToLifecycle(this)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribe({ it ->
                        if (it != null && it.isSuccess && it.busParam != null) {
                            callback(it.busParam)
                            userTheWallInfo = it.busParam
                        } else {
                            callback(null)
                        }
                    }, { error ->
                        callback(null)
                        Log.error(error)
                    })
            }
        }
    }

    /**
     * 获取刮刮卡列表
     * @param page
     * @param size
     */
    fun getScratchTicketList(page: Int, size: Int): Observable<BasePageRsp<ScratchTicketItemRsp>> {
        // Observable overload. Kotlin selects it over the callback version by its shorter
        // parameter list, and it returns the raw paged response.
        val req = ScratchTicketItemReq(PageIndex = page, PageSize = size)
        return ActivitiesApi.activitiesService.getScratchTicketListObservable(req)
    }

    /**
     * 获取刮刮卡历史日志
     * @param pageIndex
     * @param pageSize
     */
    fun scratchRecordLog(pageIndex: Int, pageSize: Int): Observable<BasePageRsp<ScratchTicketRewardLog>> {
        // Observable overload of scratchRecordLog. It returns the raw paged log response.
        val req = ScratchTicketRewardLogReq(PageIndex = pageIndex, PageSize = pageSize)
        return ActivitiesApi.activitiesService.scratchTicketRewardLogObservable(req)
    }

    private fun setSharePars() {
        // Requires appGlobalSetting to be set. getAppGlobalSetting assigns it just before calling
        // this.
        val appGlobal = globalInitSetting
        val wechatAppId = appGlobal.appSetting.weChatAppId
        val wechatAppSecret = appGlobal.appSetting.weChatAppSecret
        // WeChat and WeChat Moments are registered with the same id and secret, and only when both
        // are non-empty. If either is missing, ShareSDK is left as it was.
        if (!wechatAppId.isNullOrEmpty() && !wechatAppSecret.isNullOrEmpty()) {
            val networkDevInfo = HashMap<String, Any?>()
            networkDevInfo["AppId"] = wechatAppId
            networkDevInfo["AppSecret"] = wechatAppSecret
            ShareSDK.setPlatformDevInfo(Wechat.NAME, networkDevInfo)
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, networkDevInfo)
        }

        val qqAppId = appGlobal.appSetting.qqAppId
        val qqAppSecret = appGlobal.appSetting.qqAppSecret
        // QQ and QZone share one map, built under the same both-values-present rule as the WeChat
        // pair.
        if (!qqAppId.isNullOrEmpty() && !qqAppSecret.isNullOrEmpty()) {
            val networkDevInfo = HashMap<String, Any?>()
            networkDevInfo["AppId"] = qqAppId
            networkDevInfo["AppSecret"] = qqAppSecret
            ShareSDK.setPlatformDevInfo(QQ.NAME, networkDevInfo)
            ShareSDK.setPlatformDevInfo(QZone.NAME, networkDevInfo)
        }
    }

    /**
     * Common result for every withdrawal submit method, holding only the application id and the
     * estimated arrival time (which may be null). This lets submitWithdrawApply return one type
     * for both endpoints.
     */
    data class SubmitWithdrawApplyRsp(
        val Id: Long,
        val EstimatedArrivalTime: String?,
    )
}
