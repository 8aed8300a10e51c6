/*
 * Executes the getTodayUserGoldCoinFlowAmountList request synchronously and returns the parsed
 * list wrapper without checking its code.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserGoldCoinFlowAmountList
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp

internal suspend fun todayGoldCoinFlowAmountCoroutine(req:GetTodayUserGoldCoinFlowAmountList):BaseRsp<List<UserGoldCoinFlowAmountListRsp>>{
    // !! throws NullPointerException when Retrofit returns no body, as on a non-2xx status.
    return AccountApi.accountService.getTodayUserGoldCoinFlowAmountList(req).execute().body()!!
}
