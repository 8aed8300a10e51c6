/*
 * Wraps the invitation Retrofit service in three callback methods: bind an invitation code, read
 * the base invitation info and share an invitation link. Each method enqueues its call and hands
 * the caller one BaseRsp. That is the decoded body when there is one; otherwise it is a failed
 * BaseRsp made here from the HTTP message or the exception message.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BindInvitationCodeReq
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlReq
import network.EncryptRetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Invitation endpoints; the callback forms get the body, or a failed BaseRsp without one.
 */
object InvitationApi {
    /**
     * Computed on every read, so each call site builds a fresh service proxy from the client
     * singleton; !! fails with NullPointerException when getInstance returns null.
     */
    val invitationService: InvitationService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(InvitationService::class.java)

    fun bindInvitationCode(req: BindInvitationCodeReq, callback: (BaseRsp<Any>) -> Unit) {
        invitationService.bindInvitationCode(req).enqueue(object : Callback<BaseRsp<Any>> {
            // A failed envelope is built when body() is null, which Retrofit does for a non-2xx
            // status. The HTTP status code itself is dropped, and only the reason phrase from
            // message() is kept.
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            // Transport or conversion failures land here. Callers can tell this case from the
            // missing-body case only by the message text, since both use BaseRspCode.Fail.
            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    fun getInvitationBaseInfo(callback: (BaseRsp<InvitationBaseDTO>) -> Unit) {
        invitationService.getInvitationBaseInfo().enqueue(object : Callback<BaseRsp<InvitationBaseDTO>> {
            override fun onResponse(call: Call<BaseRsp<InvitationBaseDTO>>, response: Response<BaseRsp<InvitationBaseDTO>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<InvitationBaseDTO>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    fun sharedInvitationUrl(req: SharedInvitationUrlReq, callback: (BaseRsp<Any>) -> Unit) {
        invitationService.sharedInvitationUrl(req).enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
}
