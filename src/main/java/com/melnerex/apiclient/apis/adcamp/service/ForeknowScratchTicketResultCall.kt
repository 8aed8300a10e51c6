/*
 * Sends req through ActivitiesApi and returns the parsed BaseRsp; errors surface as exceptions
 * rather than as a failed BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultReq
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp

internal suspend fun foreknowScratchTicketResultCall(req: ForeknowScratchTicketResultReq): BaseRsp<ForeknowScratchTicketResultRsp>{
    // execute() runs on the caller's thread, and a null body, as on non-2xx responses, throws at
    // !!.
    return ActivitiesApi.activitiesService.foreknowScratchTicketResult(req).execute().body()!!
}
