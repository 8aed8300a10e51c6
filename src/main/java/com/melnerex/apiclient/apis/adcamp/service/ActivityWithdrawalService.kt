/*
 * Declares three withdrawal endpoints as Retrofit POST methods that all return RxJava Observables
 * of BaseRsp. The Retrofit instance therefore needs an RxJava call adapter, and each request goes
 * out only when subscribed.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalListRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCanWithdrawalRsp
import com.melnerex.apiclient.apis.adcamp.models.LaunchActivityWithdrawalReq
import com.melnerex.apiclient.apis.adcamp.models.WithdrawApplyRsp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /activity_withdrawal/; paths are derived from the method names.
 */
interface ActivityWithdrawalService {
    @POST("/activity_withdrawal/check_user_can_withdrawal")
    fun checkUserCanWithdrawalObservable(@Body body : String = "") : Observable<BaseRsp<CheckUserCanWithdrawalRsp>>

    /**
     * The payload is a bare MutableList of ActivityWithdrawalListRsp rather than a wrapper model.
     */
    @POST("/activity_withdrawal/activity_withdrawal_list")
    fun getActivityWithdrawalListObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<ActivityWithdrawalListRsp>>>

    /**
     * The only method here with a typed request; LaunchActivityWithdrawalReq is encoded by the
     * converter, and the reply decodes into WithdrawApplyRsp.
     */
    @POST("/activity_withdrawal/launch_activity_withdrawal")
    fun launchActivityWithdrawalObservable(@Body req : LaunchActivityWithdrawalReq) : Observable<BaseRsp<WithdrawApplyRsp>>
}
