package com.melnerex.apiclient.apis.news

import com.melnerex.apiclient.apis.news.models.BaseReq
import com.melnerex.apiclient.apis.news.models.BaseRsp

class ApiConfig(
    var isEncrypt: Boolean,
    var apiHost: String,
    var createBaseReq: () -> BaseReq<Any>,
    var checkNetWork: () -> Boolean,
    var responseBodyInterceptor: (BaseRsp<*>) -> Unit
) {


    companion object {

        /**
         * The shared default has an empty host, no encryption and the network reported as
         * unavailable. All fields are var, so callers configure this one instance.
         */
        private val instance = ApiConfig(
            isEncrypt = false,
            apiHost = "",
            createBaseReq = { BaseReq("", 0, "", "", "", 0, "", "", null) },
            checkNetWork = { false },
            responseBodyInterceptor = { })

        fun getInstance(): ApiConfig {
            return instance
        }


    }




}
