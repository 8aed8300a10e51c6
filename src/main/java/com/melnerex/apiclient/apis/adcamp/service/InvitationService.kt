/*
 * Declares the three Retrofit POST calls behind InvitationApi: binding an invitation code,
 * fetching the invitation base info and sharing an invitation link.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BindInvitationCodeReq
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.SharedInvitationUrlReq
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /invitation/; paths are derived from the method names.
 */
interface InvitationService {
    @POST("/invitation/bind_invitation_code")
    fun bindInvitationCode(@Body req : BindInvitationCodeReq) : Call<BaseRsp<Any>>

    /**
     * Takes no request model; the default empty string is posted as the body.
     */
    @POST("/invitation/invitation_base_info")
    fun getInvitationBaseInfo(@Body body : String = "") : Call<BaseRsp<InvitationBaseDTO>>

    /**
     * The payload is untyped (Any).
     */
    @POST("/invitation/shared_invitation_url")
    fun sharedInvitationUrl(@Body req : SharedInvitationUrlReq) : Call<BaseRsp<Any>>
}
