/*
 * Gives callers a WithdrawService proxy, built anew from EncryptRetrofitClient's singleton and
 * ApiConfig each time withdrawService is read.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import network.EncryptRetrofitClient

/**
 * Withdraw endpoints.
 */
object WithdrawApi {
    val withdrawService: WithdrawService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(WithdrawService::class.java)
}
