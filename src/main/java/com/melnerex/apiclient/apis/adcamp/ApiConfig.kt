/*
 * Holds one process-wide set of client settings: an encryption flag, the API host, a factory for
 * request envelopes, a callback that takes a response envelope, and a network check. Anyone can
 * read the properties, but only the setX functions can change them.
 */
package com.melnerex.apiclient.apis.adcamp

import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.infrastructure.ApiHostSetting

/**
 * Settings of the adcamp client; the data manager sets them through the setX functions.
 */
class ApiConfig private constructor() {
    var isEncrypt: Boolean = false
        private set
    /**
     * The value of ApiHostSetting.baseUrl is read once, when the singleton is built, and kept
     * until setApiHost replaces it.
     */
    var apiHost: String = ApiHostSetting.baseUrl
        private set
    /**
     * By default, each call returns a new BaseReq whose fields all have BaseReq's own defaults.
     */
    var createBaseReq: () -> BaseReq<Any> = { BaseReq() }
        private set
    var responseBodyInterceptor: (BaseRsp<*>) -> Unit = { }
        private set
    var checkNetWork: () -> Boolean = { true }
        private set

    fun setEncrypt(encrypt: Boolean) { isEncrypt = encrypt }
    fun setApiHost(host: String) { apiHost = host }
    fun setCreateBaseReq(create: () -> BaseReq<Any>) { createBaseReq = create }
    fun setResponseBodyInterceptor(interceptor: (BaseRsp<*>) -> Unit) { responseBodyInterceptor = interceptor }
    fun setCheckNetWork(check: () -> Boolean) { checkNetWork = check }

    companion object {
        @JvmField
        val instance = ApiConfig()

        @JvmStatic
        fun getInstance(): ApiConfig = instance
    }
}
