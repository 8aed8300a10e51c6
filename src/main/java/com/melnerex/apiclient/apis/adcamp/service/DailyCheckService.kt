/*
 * Declares the Retrofit calls for daily check-in and watch-video check-in: the two check lists,
 * today's status for each, the two sign-in actions and the share invitation link. All but
 * todayShareInvitationUrl return RxJava Observables; that one returns a Call, which DailyCheckApi
 * enqueues behind its callback.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.models.TodaySignInDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /daily_check/; paths are derived from the method names.
 */
interface DailyCheckService {
    /**
     * Both list calls return MutableList, so the caller may edit the received list in place.
     */
    @POST("/daily_check/daily_check")
    fun getDailyCheckObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<DailyCheckDTO>>>

    @POST("/daily_check/daily_watch_video_check")
    fun getDailyWatchVideoCheckObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<DailyCheckDTO>>>

    @POST("/daily_check/today_sign_in_info")
    fun getTodaySignInInfoObservable(@Body body : String = "") : Observable<BaseRsp<TodaySignInDTO>>

    @POST("/daily_check/today_watch_video_sign_in_info")
    fun getTodayWatchVideoSignInInfoObservable(@Body body : String = "") : Observable<BaseRsp<TodayWatchVideoSignInDTO>>

    /**
     * The payload type is nullable, so a successful sign-in reply may carry no SignInRsp, and
     * subscribers must check for it.
     */
    @POST("/daily_check/sign_in")
    fun signInObservable(@Body body : String = "") : Observable<BaseRsp<SignInRsp?>>

    @POST("/daily_check/watch_video_sign_in")
    fun watchVideoSignInObservable(@Body body : String = "") : Observable<BaseRsp<SignInRsp?>>

    @POST("/daily_check/today_share_invitation_url")
    fun todayShareInvitationUrl(@Body body : String = "") : Call<BaseRsp<Any>>
}
