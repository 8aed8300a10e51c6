package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.infrastructure.launchInScope
import network.EncryptRetrofitClient

/**
 * H5 ad endpoints.
 */
object AdPullApi {
    val adPullService: AdPullService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(AdPullService::class.java)

    /**
     * Runs the call in the background scope and hands a non-null body to callback; failures only reach the log.
     */
    fun getH5AdV2(req: GetH5AdReq, callback: suspend (BaseRsp<MutableList<GetH5AdRsp>>) -> Unit) {
        launchInScope {
            adPullService.getH5AdV2(req).execute().body()?.let { callback(it) }
        }
    }
}
