/*
 * Each read of activityWithdrawalService builds a fresh service through EncryptRetrofitClient,
 * throwing a NullPointerException if getInstance returns null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import network.EncryptRetrofitClient

/**
 * Activity withdrawal endpoints.
 */
object ActivityWithdrawalApi {
    val activityWithdrawalService: ActivityWithdrawalService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(ActivityWithdrawalService::class.java)
}
