/*
 * Runs the luckyWheel2WatchVideo call and returns its body as user info; a null body throws
 * NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo

suspend fun luckyWheel2WatchVideo(): BaseRsp<LuckyWheel2UserInfo> =
    ActivitiesApi.activitiesService.luckyWheel2WatchVideo().execute().body()!!
