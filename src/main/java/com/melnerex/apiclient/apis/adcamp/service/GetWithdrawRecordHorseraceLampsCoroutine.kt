/*
 * Executes getWithdrawRecordHorseraceLamps and returns the decoded body; a network error throws
 * from execute(), and a reply without a body throws from !!.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWithdrawRecordHorseraceLampsRsp

suspend fun getWithdrawRecordHorseraceLampsCoroutine(): BaseRsp<GetWithdrawRecordHorseraceLampsRsp> {
    return ActivitiesApi.activitiesService.getWithdrawRecordHorseraceLamps().execute().body()!!
}
