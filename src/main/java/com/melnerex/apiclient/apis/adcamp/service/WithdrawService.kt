/*
 * Declares the RxJava calls of the withdraw flow: reading the system withdraw info and the user's
 * account settings, setting the Alipay or WeChat account, submitting a withdraw application in
 * three variants, and reading the user's withdraw list and details. Every call returns an
 * Observable, so no request is sent until something subscribes.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSystemWithdrawInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.SetAliPayAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SetWeChatAccountInfoReq
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawRecodeReq
import com.melnerex.apiclient.apis.adcamp.models.SubmitWithdrawReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsReq
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawApplyRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListReq
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /withdraw/; paths are derived from the method names.
 */
interface WithdrawService {
    @POST("/withdraw/system_withdraw_info")
    fun getSystemWithdrawInfoObservable(@Body body : String = "") : Observable<BaseRsp<GetSystemWithdrawInfoRsp>>

    @POST("/withdraw/user_withdraw_account_info")
    fun getUserWithdrawAccountInfoObservable(@Body body : String = "") : Observable<BaseRsp<UserWithdrawSettingRsp>>

    @POST("/withdraw/user_withdraw_details")
    fun getUserWithdrawDetailsObservable(@Body req : UserWithdrawDetailsReq) : Observable<BaseRsp<UserWithdrawDetailsRsp>>

    /**
     * The withdraw list comes back in the paged BasePageRsp envelope, unlike every other call
     * here.
     */
    @POST("/withdraw/user_withdraw_list")
    fun getUserWithdrawListObservable(@Body req : WithdrawListReq) : Observable<BasePageRsp<WithdrawListItemRsp>>

    /**
     * Both account setters have a payload typed Any, so only the envelope carries usable fields.
     */
    @POST("/withdraw/set_ali_pay_account_info")
    fun setAliPayAccountInfoObservable(@Body req : SetAliPayAccountInfoReq) : Observable<BaseRsp<Any>>

    @POST("/withdraw/set_we_chat_account_info")
    fun setWeChatAccountInfoObservable(@Body req : SetWeChatAccountInfoReq) : Observable<BaseRsp<Any>>

    /**
     * This first variant takes SubmitWithdrawRecodeReq. The two numbered variants below take
     * SubmitWithdrawReq and post to their own paths. All three answer with WithdrawApplyRsp.
     */
    @POST("/withdraw/submit_withdraw_apply")
    fun submitWithdrawApplyObservable(@Body req : SubmitWithdrawRecodeReq) : Observable<BaseRsp<WithdrawApplyRsp>>

    @POST("/withdraw/submit_withdraw_apply2")
    fun submitWithdrawApply2Observable(@Body req : SubmitWithdrawReq) : Observable<BaseRsp<WithdrawApplyRsp>>

    @POST("/withdraw/submit_withdraw_apply3")
    fun submitWithdrawApply3Observable(@Body req : SubmitWithdrawReq) : Observable<BaseRsp<WithdrawApplyRsp>>
}
