/*
 * Declares the two RxJava message calls: a paged message list answered by BasePageRsp, and a quick
 * fetch answered by a plain list inside BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMessageReq
import com.melnerex.apiclient.apis.adcamp.models.MessageDTO
import com.melnerex.apiclient.apis.adcamp.models.QuickGetMessageReq
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /message/; paths are derived from the method names.
 */
interface MessageService {
    /**
     * The paged envelope replaces BaseRsp here, so callers read the rows from it rather than from
     * a payload field.
     */
    @POST("/message/message")
    fun getMessageObservable(@Body req : GetMessageReq) : Observable<BasePageRsp<MessageDTO>>

    @POST("/message/quick_get_message")
    fun quickGetMessageObservable(@Body req : QuickGetMessageReq) : Observable<BaseRsp<List<MessageDTO>>>
}
