/*
 * Calls runLuckyWheel2 with no arguments, waits on execute() and returns the body, throwing if
 * Retrofit gives none.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp

//幸运转盘2
class RunLuckyWheel2Call {

    suspend operator fun invoke(): BaseRsp<LuckyWheel2Rsp?> =
        ActivitiesApi.activitiesService.runLuckyWheel2().execute().body()!!
}
