/*
 * Declares Retrofit POST calls for app-wide settings: the response code table, the global setting,
 * static pages and the popup window. Each reply is wrapped in BaseRsp, and the calls without a
 * request model post the default empty string as their body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.AppGlobalSettingDTO
import com.melnerex.apiclient.apis.adcamp.models.AppStaticPageDTO
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPopupWindowReq
import com.melnerex.apiclient.apis.adcamp.models.PopupWindowRsp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /app_setting/; paths are derived from the method names.
 */
interface AppSettingService {
    @POST("/app_setting/all_rsp_code")
    fun getAllRspCode(@Body body : String = "") : Call<BaseRsp<Map<String, String>>>

    @POST("/app_setting/app_global_setting")
    fun getAppGlobalSetting(@Body body : String = "") : Call<BaseRsp<AppGlobalSettingDTO>>

    /**
     * Posts to the same path as getAppGlobalSetting but returns an RxJava Observable, which needs
     * an RxJava call adapter on the Retrofit instance.
     */
    @POST("/app_setting/app_global_setting")
    fun getAppGlobalSettingObservable(@Body body : String = "") : Observable<BaseRsp<AppGlobalSettingDTO>>

    @POST("/app_setting/app_static_page")
    fun getAppStaticPage(@Body body : String = "") : Call<BaseRsp<List<AppStaticPageDTO>>>

    @POST("/app_setting/popup_window_v2")
    fun getPopupWindowV2(@Body req : GetPopupWindowReq) : Call<BaseRsp<PopupWindowRsp>>
}
