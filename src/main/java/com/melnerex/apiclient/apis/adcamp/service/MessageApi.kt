/*
 * Gives callers a MessageService proxy, created again from EncryptRetrofitClient's singleton on
 * each read of messageService.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import network.EncryptRetrofitClient

/**
 * Message centre endpoints.
 */
object MessageApi {
    val messageService: MessageService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(MessageService::class.java)
}
