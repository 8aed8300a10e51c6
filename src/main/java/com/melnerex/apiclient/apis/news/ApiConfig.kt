/*
 * Bundles the news API client settings: an encryption flag, the host, a factory for the base
 * request, a network check and a callback that receives a BaseRsp. One shared default instance is
 * kept in the companion.
 */
package com.melnerex.apiclient.apis.news

import com.melnerex.apiclient.apis.news.models.BaseReq
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.infrastructure.ApiHostSetting

class ApiConfig(
    var encrypt: Boolean,
    var apiHost: String,
    var createBaseReq: () -> BaseReq<Any>,
    var checkNetWork: () -> Boolean,
    var responseBodyInterceptor: (BaseRsp<*>) -> Unit
) {


    companion object {

        /**
         * Defaults are no encryption, ApiHostSetting.baseUrl read once at class initialization, a
         * blank base request, a network check that always returns false and a no-op interceptor.
         * Every property is a var, so callers may replace them on this shared object.
         */
        @JvmField
        val instance = ApiConfig(
            encrypt = false,
            apiHost = ApiHostSetting.baseUrl,
            createBaseReq = { BaseReq("", 0, "", "", "", 0, "", "", null) },
            checkNetWork = { false },
            responseBodyInterceptor = { })

        /**
         * Returns the same object as the instance field, for callers that prefer a method.
         */
        fun getInstance(): ApiConfig {
            return instance
        }


    }




}
