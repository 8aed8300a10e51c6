/*
 * Calls welcomeAward in one blocking request and returns the parsed reply, throwing if the body is
 * null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class WelcomeAwardFetcher {
    suspend operator fun invoke(): BaseRsp<Any> {
        return AccountApi.accountService.welcomeAward().execute().body()!!
    }
}
