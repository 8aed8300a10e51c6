/*
 * The settings are plain vars, so any holder of the shared instance can swap the host, the request
 * factory, the network check or the response hook.
 */
package com.melnerex.apiclient.apis.collies

import com.melnerex.apiclient.apis.collies.models.base.BaseReq
import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.infrastructure.ApiHostSetting

/**
 * Settings of the collies client; the data manager assigns the fields of the shared instance.
 */
class ApiConfig(
    var encrypt: Boolean,
    var apiHost: String,
    var createBaseReq: () -> BaseReq<Any>,
    var checkNetWork: () -> Boolean,
    var responseBodyInterceptor: (BaseRsp<*>) -> Unit
) {
    companion object {
        /**
         * apiHost copies ApiHostSetting.baseUrl once, when the companion initializes, so later
         * changes to the system property do not reach it.
         */
        @JvmField
        val instance = ApiConfig(
            encrypt = false,
            apiHost = ApiHostSetting.baseUrl,
            createBaseReq = { BaseReq("", "", 0, "", "", "", "", "", null) },
            checkNetWork = { true },
            responseBodyInterceptor = { })
    }
}
