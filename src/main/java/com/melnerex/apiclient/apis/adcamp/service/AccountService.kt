/*
 * Declares the account endpoints for Retrofit. Retrofit turns each annotated method into an HTTP
 * POST that sends its argument as the request body through the configured converter. The generic
 * return type decides what the converter builds: BaseRsp for single results and BasePageRsp for
 * paged lists. Ten paths are declared twice, once returning a Call, which AccountApi's callback
 * methods enqueue, and once returning an RxJava Observable. Methods with no real request take a
 * String body parameter that has a default, so Kotlin callers may omit it.
 */
package com.melnerex.apiclient.apis.adcamp.service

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
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account endpoints; paths are derived from the method names.
 */
interface AccountService {
    /**
     * Every path here starts with a slash, which Retrofit resolves against the host of the base
     * URL, dropping any path segments the base URL carries.
     */
    @POST("/account/banding_phone_number")
    fun bandingPhoneNumber(@Body req : BandingPhoneNumberReq) : Call<BaseRsp<Any>>

    @POST("/account/banding_phone_number_v2")
    fun bandingPhoneNumberV2(@Body req : BandingPhoneNumberV2Req) : Call<BaseRsp<Any>>

    /**
     * channgeGoldToRmb and channgeGoldToRmbObservable post the same body to the same path. As with
     * the other Call/Observable pairs, changing the path or the types on one requires the same
     * edit on the other.
     */
    @POST("/account/channge_gold_to_rmb")
    fun channgeGoldToRmb(@Body req : ChanngeGoldToRmbReq) : Call<BaseRsp<Any>>

    /**
     * Observable variants need an RxJava call adapter factory on the Retrofit instance that
     * creates this service; without one, Retrofit rejects the method the first time it is called.
     */
    @POST("/account/channge_gold_to_rmb")
    fun channgeGoldToRmbObservable(@Body req : ChanngeGoldToRmbReq) : Observable<BaseRsp<Any>>

    /**
     * The default body lets Kotlin callers omit the argument. Java callers see no default and must
     * pass a String themselves.
     */
    @POST("/account/check_area_enable")
    fun checkAreaEnable(@Body body : String = "") : Call<BaseRsp<CheckAreaEnableRsp>>

    @POST("/account/check_area_enable")
    fun checkAreaEnableObservable(@Body body : String = "") : Observable<BaseRsp<CheckAreaEnableRsp>>

    @POST("/account/check_huo_dong")
    fun checkHuoDong(@Body body : String = "") : Call<BaseRsp<CheckHuoDongRsp>>

    @POST("/account/check_phone")
    fun checkPhone(@Body body : String = "") : Call<BaseRsp<Any>>

    @POST("/account/check_user_realname_auth")
    fun checkUserRealnameAuth(@Body body : String = "") : Call<BaseRsp<CheckUserRealnameAuthRsp>>

    @POST("/account/check_user_withdraw_info")
    fun checkUserWithdrawInfo(@Body body : String = "") : Call<BaseRsp<CheckUserWithdrawInfoRsp>>

    @POST("/account/my_apprentice_count")
    fun getMyApprenticeCount(@Body body : String = "") : Call<BaseRsp<GetMyApprenticeCountRsp>>

    /**
     * BasePageRsp is used here and on the other list paths, except
     * today_user_gold_coin_flow_amount_list, which returns a bare List inside BaseRsp.
     */
    @POST("/account/my_apprentice_list")
    fun getMyApprenticeList(@Body req : GetMyApprenticeListReq) : Call<BasePageRsp<GetMyApprenticeListRsp>>

    @POST("/account/my_grandson_list")
    fun getMyGrandsonList(@Body req : GetMyGrandsonListReq) : Call<BasePageRsp<GetMyGrandsonListRsp>>

    @POST("/account/sms")
    fun getSms(@Body req : GetSmsReq) : Call<BaseRsp<Any>>

    @POST("/account/today_user_earn_money")
    fun getTodayUserEarnMoney(@Body body : String = "") : Call<BaseRsp<GetTodayUserEarnMoneyRsp>>

    /**
     * Retrofit reads this nested generic type at runtime, so the converter builds a List of
     * UserGoldCoinFlowAmountListRsp inside BaseRsp.
     */
    @POST("/account/today_user_gold_coin_flow_amount_list")
    fun getTodayUserGoldCoinFlowAmountList(@Body req : GetTodayUserGoldCoinFlowAmountList) : Call<BaseRsp<List<UserGoldCoinFlowAmountListRsp>>>

    @POST("/account/user_account_info")
    fun getUserAccountInfo(@Body body : String = "") : Call<BaseRsp<UserAccountInfoRsp>>

    @POST("/account/user_account_info")
    fun getUserAccountInfoObservable(@Body body : String = "") : Observable<BaseRsp<UserAccountInfoRsp>>

    @POST("/account/user_base_info")
    fun getUserBaseInfo(@Body body : String = "") : Call<BaseRsp<UserBaseInfoRsp>>

    @POST("/account/user_base_info")
    fun getUserBaseInfoObservable(@Body body : String = "") : Observable<BaseRsp<UserBaseInfoRsp>>

    /**
     * The four user_base_info_* lookups return the same BaseRsp<UserBaseInfoRsp> as the bare
     * user_base_info path and differ only in the request body they post.
     */
    @POST("/account/user_base_info_by_custom")
    fun getUserBaseInfoByCustom(@Body req : CustomUserInfoReq) : Call<BaseRsp<UserBaseInfoRsp>>

    @POST("/account/user_base_info_by_qq_login")
    fun getUserBaseInfoByQqLogin(@Body req : QqGetUserBaseInfoReq) : Call<BaseRsp<UserBaseInfoRsp>>

    @POST("/account/user_base_info_by_qq_login")
    fun getUserBaseInfoByQqLoginObservable(@Body req : QqGetUserBaseInfoReq) : Observable<BaseRsp<UserBaseInfoRsp>>

    @POST("/account/user_base_info_by_we_chat_login")
    fun getUserBaseInfoByWeChatLogin(@Body req : WechatGetUserBaseInfoReq) : Call<BaseRsp<UserBaseInfoRsp>>

    @POST("/account/user_base_info_by_we_chat_login")
    fun getUserBaseInfoByWeChatLoginObservable(@Body req : WechatGetUserBaseInfoReq) : Observable<BaseRsp<UserBaseInfoRsp>>

    /**
     * Takes the same WechatGetUserBaseInfoReq as the login declared above but posts it to a
     * different path, so one request object serves both.
     */
    @POST("/account/user_base_info_by_we_chat_mini_program_login")
    fun getUserBaseInfoByWeChatMiniProgramLogin(@Body req : WechatGetUserBaseInfoReq) : Call<BaseRsp<UserBaseInfoRsp>>

    @POST("/account/user_flow_amount_list")
    fun getUserFlowAmountList(@Body req : UserFlowAmountListReq) : Call<BasePageRsp<UserFlowAmountListRsp>>

    @POST("/account/user_flow_amount_list")
    fun getUserFlowAmountListObservable(@Body req : UserFlowAmountListReq) : Observable<BasePageRsp<UserFlowAmountListRsp>>

    @POST("/account/user_gold_coin_flow_amount_list")
    fun getUserGoldCoinFlowAmountList(@Body req : UserGoldCoinFlowAmountListReq) : Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>

    @POST("/account/user_gold_coin_flow_amount_list")
    fun getUserGoldCoinFlowAmountListObservable(@Body req : UserGoldCoinFlowAmountListReq) : Observable<BasePageRsp<UserGoldCoinFlowAmountListRsp>>

    /**
     * Uses the same request and item types as user_flow_amount_list but a separate path, and it
     * has no Observable variant.
     */
    @POST("/account/user_invite_flow_amount_list")
    fun getUserInviteFlowAmountList(@Body req : UserFlowAmountListReq) : Call<BasePageRsp<UserFlowAmountListRsp>>

    @POST("/account/user_invited_income")
    fun getUserInvitedIncome(@Body body : String = "") : Call<BaseRsp<GetUserInvitedIncomeRsp>>

    @POST("/account/insert_user_realname_auth")
    fun insertUserRealnameAuth(@Body req : InsertUserRealnameAuthReq) : Call<BaseRsp<Any>>

    /**
     * AccountApi offers no callback method for login_out; its only entry there is the suspend
     * loginOut.
     */
    @POST("/account/login_out")
    fun loginOut(@Body body : String = "") : Call<BaseRsp<Any>>

    @POST("/account/login_out")
    fun loginOutObservable(@Body body : String = "") : Observable<BaseRsp<Any>>

    /**
     * AccountApi likewise offers no callback method for modify_user_info.
     */
    @POST("/account/modify_user_info")
    fun modifyUserInfo(@Body req : ModifyUserInfoReq) : Call<BaseRsp<Any>>

    @POST("/account/prefect_user_information")
    fun prefectUserInformation(@Body req : UserInformationReq) : Call<BaseRsp<Any>>

    @POST("/account/prefect_user_information")
    fun prefectUserInformationObservable(@Body req : UserInformationReq) : Observable<BaseRsp<Any>>

    /**
     * The two novice red-envelope paths differ only by the trailing 2, and both declare
     * ReceiveNoviceUserRedEnvelopeRsp as their payload.
     */
    @POST("/account/receive_novice_user_red_envelope")
    fun receiveNoviceUserRedEnvelope(@Body body : String = "") : Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    @POST("/account/receive_novice_user_red_envelope2")
    fun receiveNoviceUserRedEnvelope2(@Body body : String = "") : Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>

    @POST("/account/report_md5")
    fun reportMD5(@Body body : String = "") : Call<BaseRsp<Any>>

    @POST("/account/set_task_on")
    fun setTaskOn(@Body body : String = "") : Call<BaseRsp<Any>>

    /**
     * SetUserPushIdReq declares no properties, so the object posted here holds no values of its
     * own.
     */
    @POST("/account/set_user_push_id")
    fun setUserPushId(@Body req : SetUserPushIdReq) : Call<BaseRsp<Any>>

    @POST("/account/welcome_award")
    fun welcomeAward(@Body body : String = "") : Call<BaseRsp<Any>>
}
