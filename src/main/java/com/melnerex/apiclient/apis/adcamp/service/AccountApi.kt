/*
 * Fronts AccountService with two calling styles that share the accountService getter. A callback
 * method returns as soon as its call is enqueued; the lambda goes to a per-endpoint callback
 * object, which decides when the lambda runs and what it receives. A suspend method of the same
 * name moves to Dispatchers.IO, runs a helper for that endpoint and returns the helper's result
 * unchanged, so its public return type is inferred from that helper. The two sets overlap without
 * matching: some endpoints exist here in only one style.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberReq
import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberV2Req
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ChanngeGoldToRmbReq
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserRealnameAuthRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.CustomUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeCountRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSmsReq
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserEarnMoneyRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserGoldCoinFlowAmountList
import com.melnerex.apiclient.apis.adcamp.models.GetUserInvitedIncomeRsp
import com.melnerex.apiclient.apis.adcamp.models.InsertUserRealnameAuthReq
import com.melnerex.apiclient.apis.adcamp.models.ModifyUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.QqGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import com.melnerex.apiclient.apis.adcamp.models.SetUserPushIdReq
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq
import com.melnerex.apiclient.apis.adcamp.models.WechatGetUserBaseInfoReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.EncryptRetrofitClient
import retrofit2.Call

/**
 * Account endpoints: each callback form enqueues its call with the matching *Callback of this package, each suspend form runs the matching shard on the IO dispatcher.
 */
object AccountApi {
    /**
     * This is a getter, not a stored value. Every read fetches the client singleton, builds
     * Retrofit from ApiConfig.getInstance() and creates a fresh AccountService proxy, so each
     * method below works on its own proxy. If getInstance() yields null, the !! throws
     * NullPointerException before any request exists.
     */
    val accountService: AccountService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(AccountService::class.java)

    /**
     * Kotlin chooses between this method and the suspend bandingPhoneNumber(req) below by whether
     * a callback lambda is supplied. The payload type is Any, so whatever data BaseRsp carries
     * reaches the lambda untyped.
     */
    fun bandingPhoneNumber(req: BandingPhoneNumberReq, callback: (BaseRsp<Any>) -> Unit) {
        accountService.bandingPhoneNumber(req).enqueue(BandingPhoneNumberCallback(callback))
    }

    /**
     * Same request-to-callback flow as bandingPhoneNumber, but it uses the V2 request type and the
     * service's V2 method.
     */
    fun bandingPhoneNumberV2(req: BandingPhoneNumberV2Req, callback: (BaseRsp<Any>) -> Unit) {
        accountService.bandingPhoneNumberV2(req).enqueue(BandingPhoneNumberV2Callback(callback))
    }

    /**
     * The public name is changeGoldToRmb, but the service method it calls is channgeGoldToRmb and
     * the callback class is ChangeGoldToRmbCallback. Renaming either side means updating this
     * mapping by hand.
     */
    fun changeGoldToRmb(req: ChanngeGoldToRmbReq, callback: (BaseRsp<Any>) -> Unit) {
        accountService.channgeGoldToRmb(req).enqueue(ChangeGoldToRmbCallback(callback))
    }

    /**
     * There is no request argument, because the service method's default body parameter fills it
     * in and callers pass only the lambda. The same holds for every parameterless callback method
     * in this object.
     */
    fun checkAreaEnable(callback: (BaseRsp<CheckAreaEnableRsp>) -> Unit) {
        accountService.checkAreaEnable().enqueue(CheckAreaEnableCallback(callback))
    }

    fun checkHuoDong(callback: (BaseRsp<CheckHuoDongRsp>) -> Unit) {
        accountService.checkHuoDong().enqueue(CheckHuoDongCallback(callback))
    }

    fun checkPhone(callback: (BaseRsp<Any>) -> Unit) {
        accountService.checkPhone().enqueue(CheckPhoneCallback(callback))
    }

    fun checkUserRealnameAuth(callback: (BaseRsp<CheckUserRealnameAuthRsp>) -> Unit) {
        accountService.checkUserRealnameAuth().enqueue(CheckUserRealnameAuthCallback(callback))
    }

    fun checkUserWithdrawInfo(callback: (BaseRsp<CheckUserWithdrawInfoRsp>) -> Unit) {
        accountService.checkUserWithdrawInfo().enqueue(CheckUserWithdrawInfoCallback(callback))
    }

    fun getMyApprenticeCount(callback: (BaseRsp<GetMyApprenticeCountRsp>) -> Unit) {
        accountService.getMyApprenticeCount().enqueue(GetMyApprenticeCountCallback(callback))
    }

    /**
     * Paged endpoints such as this one hand BasePageRsp to the lambda rather than BaseRsp, so
     * callers unwrap a different envelope than they do for the single-object calls.
     */
    fun getMyApprenticeList(req: GetMyApprenticeListReq, callback: (BasePageRsp<GetMyApprenticeListRsp>) -> Unit) {
        accountService.getMyApprenticeList(req).enqueue(GetMyApprenticeListCallback(callback))
    }

    fun getMyGrandsonList(req: GetMyGrandsonListReq, callback: (BasePageRsp<GetMyGrandsonListRsp>) -> Unit) {
        accountService.getMyGrandsonList(req).enqueue(GetMyGrandsonListCallback(callback))
    }

    fun getSms(req: GetSmsReq, callback: (BaseRsp<Any>) -> Unit) {
        accountService.getSms(req).enqueue(GetSmsCallback(callback))
    }

    fun getTodayUserEarnMoney(callback: (BaseRsp<GetTodayUserEarnMoneyRsp>) -> Unit) {
        accountService.getTodayUserEarnMoney().enqueue(GetTodayUserEarnMoneyCallback(callback))
    }

    /**
     * Unlike the other flow lists, today's gold-coin entries come as a plain List inside BaseRsp,
     * not as a BasePageRsp page. The request type's name also has no Req suffix.
     */
    fun getTodayUserGoldCoinFlowAmountList(req: GetTodayUserGoldCoinFlowAmountList, callback: (BaseRsp<List<UserGoldCoinFlowAmountListRsp>>) -> Unit) {
        (accountService.getTodayUserGoldCoinFlowAmountList(req) as Call<Any>).enqueue(GetTodayUserGoldCoinFlowAmountListCallback(callback))
    }

    fun getUserAccountInfo(callback: (BaseRsp<UserAccountInfoRsp>) -> Unit) {
        accountService.getUserAccountInfo().enqueue(GetUserAccountInfoCallback(callback))
    }

    /**
     * Four lookups that send a request and deliver UserBaseInfoRsp, the same payload
     * getUserBaseInfo returns with no request. The two that take WechatGetUserBaseInfoReq differ
     * only in the service method and callback class they use.
     */
    fun getUserBaseInfoByCustom(req: CustomUserInfoReq, callback: (BaseRsp<UserBaseInfoRsp>) -> Unit) {
        accountService.getUserBaseInfoByCustom(req).enqueue(GetUserBaseInfoByCustomCallback(callback))
    }

    fun getUserBaseInfoByQqLogin(req: QqGetUserBaseInfoReq, callback: (BaseRsp<UserBaseInfoRsp>) -> Unit) {
        accountService.getUserBaseInfoByQqLogin(req).enqueue(GetUserBaseInfoByQqLoginCallback(callback))
    }

    fun getUserBaseInfoByWeChatLogin(req: WechatGetUserBaseInfoReq, callback: (BaseRsp<UserBaseInfoRsp>) -> Unit) {
        accountService.getUserBaseInfoByWeChatLogin(req).enqueue(GetUserBaseInfoByWeChatLoginCallback(callback))
    }

    fun getUserBaseInfoByWeChatMiniProgramLogin(req: WechatGetUserBaseInfoReq, callback: (BaseRsp<UserBaseInfoRsp>) -> Unit) {
        accountService.getUserBaseInfoByWeChatMiniProgramLogin(req).enqueue(GetUserBaseInfoByWeChatMiniProgramLoginCallback(callback))
    }

    fun getUserBaseInfo(callback: (BaseRsp<UserBaseInfoRsp>) -> Unit) {
        accountService.getUserBaseInfo().enqueue(GetUserBaseInfoCallback(callback))
    }

    /**
     * getUserFlowAmountList and getUserInviteFlowAmountList share UserFlowAmountListReq and
     * UserFlowAmountListRsp and differ only in the service method they call, so one paging object
     * works for either.
     */
    fun getUserFlowAmountList(req: UserFlowAmountListReq, callback: (BasePageRsp<UserFlowAmountListRsp>) -> Unit) {
        accountService.getUserFlowAmountList(req).enqueue(GetUserFlowAmountListCallback(callback))
    }

    /**
     * Gold-coin pages carry entries with an Int OnPrice, while the cash flow pages around it carry
     * Double amounts.
     */
    fun getUserGoldCoinFlowAmountList(req: UserGoldCoinFlowAmountListReq, callback: (BasePageRsp<UserGoldCoinFlowAmountListRsp>) -> Unit) {
        accountService.getUserGoldCoinFlowAmountList(req).enqueue(GetUserGoldCoinFlowAmountListCallback(callback))
    }

    fun getUserInviteFlowAmountList(req: UserFlowAmountListReq, callback: (BasePageRsp<UserFlowAmountListRsp>) -> Unit) {
        accountService.getUserInviteFlowAmountList(req).enqueue(GetUserInviteFlowAmountListCallback(callback))
    }

    fun getUserInvitedIncome(callback: (BaseRsp<GetUserInvitedIncomeRsp>) -> Unit) {
        accountService.getUserInvitedIncome().enqueue(GetUserInvitedIncomeCallback(callback))
    }

    fun insertUserRealnameAuth(req: InsertUserRealnameAuthReq, callback: (BaseRsp<Any>) -> Unit) {
        accountService.insertUserRealnameAuth(req).enqueue(InsertUserRealnameAuthCallback(callback))
    }

    fun prefectUserInformation(req: UserInformationReq, callback: (BaseRsp<Any>) -> Unit) {
        accountService.prefectUserInformation(req).enqueue(PrefectUserInformationCallback(callback))
    }

    /**
     * receiveNoviceUserRedEnvelope and receiveNoviceUserRedEnvelope2 share
     * ReceiveNoviceUserRedEnvelopeRsp but use separate service methods and callback classes;
     * nothing here links one call to the other.
     */
    fun receiveNoviceUserRedEnvelope(callback: (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit) {
        accountService.receiveNoviceUserRedEnvelope().enqueue(ReceiveNoviceUserRedEnvelopeCallback(callback))
    }

    fun receiveNoviceUserRedEnvelope2(callback: (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit) {
        accountService.receiveNoviceUserRedEnvelope2().enqueue(ReceiveNoviceUserRedEnvelope2Callback(callback))
    }

    fun reportMD5(callback: (BaseRsp<Any>) -> Unit) {
        accountService.reportMD5().enqueue(ReportMD5Callback(callback))
    }

    fun setTaskOn(callback: (BaseRsp<Any>) -> Unit) {
        accountService.setTaskOn().enqueue(SetTaskOnCallback(callback))
    }

    /**
     * SetUserPushIdReq declares no properties, so the request object passed through here holds no
     * values of its own.
     */
    fun setUserPushId(req: SetUserPushIdReq, callback: (BaseRsp<Any>) -> Unit) {
        accountService.setUserPushId(req).enqueue(SetUserPushIdCallback(callback))
    }

    fun welcomeAward(callback: (BaseRsp<Any>) -> Unit) {
        accountService.welcomeAward().enqueue(WelcomeAwardCallback(callback))
    }

    /**
     * From here on, each suspend method runs inside withContext(Dispatchers.IO). The caller
     * suspends, the helper runs on an IO thread, and its result or thrown exception comes back to
     * the caller's coroutine. Cancelling the caller's job also cancels this block.
     */
    suspend fun bandingPhoneNumber(req: BandingPhoneNumberReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.bandingPhoneNumberCoroutine(req) }

    suspend fun bandingPhoneNumberV2(req: BandingPhoneNumberV2Req) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.bandingPhoneNumberV2Coroutine(req) }

    /**
     * The double parentheses first build a callable from req and then invoke it; the same pattern
     * recurs below wherever a name is followed by ()().
     */
    suspend fun changeGoldToRmb(req: ChanngeGoldToRmbReq) = withContext(Dispatchers.IO) { ChangeGoldToRmbCoroutine(req)() }

    suspend fun checkAreaEnable() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.checkAreaEnableCoroutine() }

    suspend fun checkHuoDong() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.checkHuoDongCoroutine() }

    /**
     * The public name is getUserBaseInfoByCustom, but the helper it runs is
     * customUserInfoCoroutine; the two must be kept paired by hand.
     */
    suspend fun getUserBaseInfoByCustom(req: CustomUserInfoReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.customUserInfoCoroutine(req) }

    suspend fun insertUserRealnameAuth(req: InsertUserRealnameAuthReq) = withContext(Dispatchers.IO) { InsertUserRealnameAuthRequest(req)() }

    /**
     * loginOut and modifyUserInfo exist only as suspend methods in this object, so there is no
     * callback variant to keep in step with them.
     */
    suspend fun loginOut() = withContext(Dispatchers.IO) { LoginOutRequest()() }

    suspend fun modifyUserInfo(req: ModifyUserInfoReq) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.modifyUserInfoCoroutine(req) }

    suspend fun getMyApprenticeCount() = withContext(Dispatchers.IO) { MyApprenticeCountFetcher()() }

    suspend fun getMyApprenticeList(req: GetMyApprenticeListReq) = withContext(Dispatchers.IO) { MyApprenticeListRequest(req)() }

    suspend fun getMyGrandsonList(req: GetMyGrandsonListReq) = withContext(Dispatchers.IO) { MyGrandsonListRequest(req)() }

    suspend fun prefectUserInformation(req: UserInformationReq) = withContext(Dispatchers.IO) { PrefectUserInformationCoroutine(req)() }

    /**
     * The two novice red-envelope suspend methods use helpers of different shapes: a package
     * function for receiveNoviceUserRedEnvelope2 and a callable that is built and then invoked for
     * receiveNoviceUserRedEnvelope.
     */
    suspend fun receiveNoviceUserRedEnvelope2() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.receiveNoviceRedEnvelopeCoroutine() }

    suspend fun receiveNoviceUserRedEnvelope() = withContext(Dispatchers.IO) { ReceiveNoviceUserRedEnvelopeCoroutine()() }

    suspend fun setUserPushId(req: SetUserPushIdReq) = withContext(Dispatchers.IO) { SetUserPushIdFetcher(req)() }

    suspend fun getSms(req: GetSmsReq) = withContext(Dispatchers.IO) { SmsRequest(req)() }

    /**
     * The return type is inferred from todayGoldCoinFlowAmountCoroutine, so changing that helper's
     * result type silently changes this public signature too.
     */
    suspend fun getTodayUserGoldCoinFlowAmountList(req: GetTodayUserGoldCoinFlowAmountList) = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.todayGoldCoinFlowAmountCoroutine(req) }

    suspend fun getTodayUserEarnMoney() = withContext(Dispatchers.IO) { TodayUserEarnMoneyRequest()() }

    suspend fun getUserAccountInfo() = withContext(Dispatchers.IO) { com.melnerex.apiclient.apis.adcamp.service.userAccountInfoCoroutine() }

    /**
     * Builds a callable with no arguments and invokes it at once; its result becomes the result of
     * getUserBaseInfo.
     */
    suspend fun getUserBaseInfo() = withContext(Dispatchers.IO) { UserBaseInfoCoroutine()() }

    suspend fun getUserFlowAmountList(req: UserFlowAmountListReq) = withContext(Dispatchers.IO) { UserFlowAmountListFetcher(req)() }

    suspend fun getUserGoldCoinFlowAmountList(req: UserGoldCoinFlowAmountListReq) = withContext(Dispatchers.IO) { UserGoldCoinFlowAmountListFetcher(req)() }

    suspend fun getUserInviteFlowAmountList(req: UserFlowAmountListReq) = withContext(Dispatchers.IO) { UserInviteFlowAmountListRequest(req)() }

    suspend fun getUserInvitedIncome() = withContext(Dispatchers.IO) { UserInvitedIncomeRequest()() }

    /**
     * checkPhone, checkUserRealnameAuth, checkUserWithdrawInfo, reportMD5, setTaskOn and the
     * ByQqLogin, ByWeChatLogin and ByWeChatMiniProgramLogin lookups have callback forms only; the
     * other endpoints above have both styles.
     */
    suspend fun welcomeAward() = withContext(Dispatchers.IO) { WelcomeAwardFetcher()() }
}
