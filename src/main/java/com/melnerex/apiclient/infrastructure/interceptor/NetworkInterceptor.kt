/*
 * Hands the untouched request to the next OkHttp link and returns that link's response as is.
 */
package com.melnerex.apiclient.infrastructure.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes the request on unchanged.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
