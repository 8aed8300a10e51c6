/*
 * Fetches app settings from the server through AppSettingService: the full map of response codes,
 * the global app settings, the list of static pages and popup-window data for a given request.
 * Each call builds a service from the EncryptRetrofitClient instance and ApiConfig.instance, then
 * either queues the request and reports later through a callback, or runs it at once on
 * Dispatchers.IO inside a coroutine. Nothing is stored between calls; the client instance is the
 * only thing they share.
 */
package com.melnerex.apiclient.apis.adcamp.service

import network.EncryptRetrofitClient
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.AppGlobalSettingDTO
import com.melnerex.apiclient.apis.adcamp.models.AppStaticPageDTO
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPopupWindowReq
import com.melnerex.apiclient.apis.adcamp.models.PopupWindowRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every endpoint comes in two forms: a callback form that reports the body, or a failed BaseRsp
 * when there is none or the request failed, and a suspend form that returns the body or throws.
 */
object AppSettingApi {

    /**
     * The rename is needed because the property's default JVM getter would be
     * getAppSettingService(), the same signature as the function below, and the two would clash on
     * the JVM.
     */
    @get:JvmName("appSettingServiceProperty")
    val appSettingService: AppSettingService get() = getAppSettingService()

    /**
     * A new service proxy is created on every call, so a change to ApiConfig.instance or to the
     * client instance is picked up by the next request.
     */
    fun getAppSettingService(): AppSettingService {
        // If getInstance() returns null, this throws NullPointerException before any request is
        // sent. In the callback methods that exception reaches the caller directly, not the
        // callback.
        val client = EncryptRetrofitClient.getInstance()!!
        return client.retrofit(ApiConfig.instance).create(AppSettingService::class.java)
    }

    /**
     * 获取所有响应码
     */
    fun getAllRspCode(callback: (BaseRsp<Map<String, String>>) -> Unit) {
        // enqueue returns at once. The callback runs later, exactly once, from either onResponse
        // or onFailure.
        getAppSettingService().getAllRspCode()
            .enqueue(object : Callback<BaseRsp<Map<String, String>>> {
                override fun onResponse(
                    call: Call<BaseRsp<Map<String, String>>>,
                    response: Response<BaseRsp<Map<String, String>>>
                ) {
                    val rsp = response.body()
                    // Retrofit gives a null body for non-2xx statuses or empty replies; the
                    // callback then gets a failed BaseRsp with the status message.
                    if (null != rsp) {
                        callback(rsp)
                    } else callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                }

                // Network failures also reach the callback, as a failed BaseRsp.
                override fun onFailure(call: Call<BaseRsp<Map<String, String>>>, t: Throwable) {
                    // A failure whose Throwable has no message produces an empty message string
                    // rather than null.
                    callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
                }
            })
    }

    /**
     * execute() blocks the thread until the reply arrives, so it is moved to Dispatchers.IO and
     * does not block the calling dispatcher.
     */
    suspend fun getAllRspCode(): BaseRsp<Map<String, String>> {
        return withContext(Dispatchers.IO) {
            val rsp = getAppSettingService().getAllRspCode().execute().body()
            // A null body, which comes from a non-2xx status or an empty reply, ends here in
            // NullPointerException. A network error has already been thrown as an IOException by
            // execute().
            rsp!!
        }
    }

    /**
     * 获取app全局配置
     */
    fun getAppGlobalSetting(callback: (BaseRsp<AppGlobalSettingDTO>) -> Unit) {
        getAppSettingService().getAppGlobalSetting()
            .enqueue(object : Callback<BaseRsp<AppGlobalSettingDTO>> {
                override fun onResponse(
                    call: Call<BaseRsp<AppGlobalSettingDTO>>,
                    response: Response<BaseRsp<AppGlobalSettingDTO>>
                ) {
                    val rsp = response.body()
                    if (null != rsp) {
                        // The parsed body is passed on as it is, without checking its code, so a
                        // failure reported inside a successful HTTP reply must be caught by the
                        // caller.
                        callback(rsp)
                    } else callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                }

                override fun onFailure(call: Call<BaseRsp<AppGlobalSettingDTO>>, t: Throwable) {
                    callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
                }
            })
    }

    suspend fun getAppGlobalSetting(): BaseRsp<AppGlobalSettingDTO> {
        return withContext(Dispatchers.IO) {
            val rsp = getAppSettingService().getAppGlobalSetting().execute().body()
            rsp!!
        }
    }

    /**
     * 获取app静态页面
     */
    fun getAppStaticPage(callback: (BaseRsp<List<AppStaticPageDTO>>) -> Unit) {
        getAppSettingService().getAppStaticPage()
            .enqueue(object : Callback<BaseRsp<List<AppStaticPageDTO>>> {
                override fun onResponse(
                    call: Call<BaseRsp<List<AppStaticPageDTO>>>,
                    response: Response<BaseRsp<List<AppStaticPageDTO>>>
                ) {
                    val rsp = response.body()
                    if (null != rsp) {
                        callback(rsp)
                    } else callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                }

                override fun onFailure(call: Call<BaseRsp<List<AppStaticPageDTO>>>, t: Throwable) {
                    callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
                }
            })
    }

    suspend fun getAppStaticPage(): BaseRsp<List<AppStaticPageDTO>> {
        return withContext(Dispatchers.IO) {
            val rsp = getAppSettingService().getAppStaticPage().execute().body()
            rsp!!
        }
    }

    /**
     * 获取弹窗信息
     */
    fun getPopupWindowV2(req: GetPopupWindowReq, callback: (BaseRsp<PopupWindowRsp>) -> Unit) {
        // req is passed unchanged to the service method for both the callback form and the suspend
        // form.
        getAppSettingService().getPopupWindowV2(req)
            .enqueue(object : Callback<BaseRsp<PopupWindowRsp>> {
                override fun onResponse(
                    call: Call<BaseRsp<PopupWindowRsp>>,
                    response: Response<BaseRsp<PopupWindowRsp>>
                ) {
                    val rsp = response.body()
                    if (null != rsp) {
                        callback(rsp)
                    } else callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                }

                override fun onFailure(call: Call<BaseRsp<PopupWindowRsp>>, t: Throwable) {
                    callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
                }
            })
    }

    suspend fun getPopupWindowV2(req: GetPopupWindowReq): BaseRsp<PopupWindowRsp> {
        return withContext(Dispatchers.IO) {
            val rsp = getAppSettingService().getPopupWindowV2(req).execute().body()
            // This follows the same rule as the other suspend methods: on a non-2xx status it
            // throws rather than returning a failed BaseRsp.
            rsp!!
        }
    }
}
