/*
 * Sends the stored ScratchTicketRewardLogReq and returns the paged BasePageRsp; nothing wraps
 * failures, so I/O errors and null bodies surface as exceptions.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLogReq

//查询刮刮卡记录列表
class ScratchTicketRewardLogCall(private val req: ScratchTicketRewardLogReq) {
    suspend operator fun invoke(): BasePageRsp<ScratchTicketRewardLog> =
        ActivitiesApi.activitiesService.scratchTicketRewardLog(req).execute().body()!!
}
