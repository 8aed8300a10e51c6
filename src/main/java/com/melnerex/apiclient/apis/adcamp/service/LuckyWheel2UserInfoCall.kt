/*
 * Fetches LuckyWheel2UserInfo with no request argument by blocking on execute(); the BaseRsp data
 * may be null, but a null body throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo

//查询幸运与轮盘2用户信息
class LuckyWheel2UserInfoCall {
    suspend operator fun invoke(): BaseRsp<LuckyWheel2UserInfo?> =
        ActivitiesApi.activitiesService.getLuckyWheel2UserInfo()
            .execute().body()!!
}
