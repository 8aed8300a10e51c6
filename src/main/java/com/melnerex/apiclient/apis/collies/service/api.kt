/*
 * Exposes APIService through a getter that calls createRetrofit and create again on each read,
 * using the collies ApiConfig. If getInstance() returns null, !! throws NullPointerException.
 */
package com.melnerex.apiclient.apis.collies.service

import com.melnerex.apiclient.apis.collies.ApiConfig

import app.network.RetrofitClient

object api {
    val apiService: APIService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.instance).create(APIService::class.java)
}
