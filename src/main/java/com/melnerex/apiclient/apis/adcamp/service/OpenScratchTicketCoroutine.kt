/*
 * Sends req through openScratchTicket, runs the call and returns the parsed body; non-2xx replies
 * leave the body null, so the !! throws NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketReq
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp

suspend fun openScratchTicket(req: OpenScratchTicketReq): BaseRsp<OpenScratchTicketRsp> =
    ActivitiesApi.activitiesService.openScratchTicket(req).execute().body()!!
