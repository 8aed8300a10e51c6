/*
 * Sends req through getScratchTicketList and returns the paged BasePageRsp body; a null body, as
 * for non-2xx replies, throws NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemReq
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp

suspend fun scratchTicketList(req: ScratchTicketItemReq): BasePageRsp<ScratchTicketItemRsp> =
    ActivitiesApi.activitiesService.getScratchTicketList(req).execute().body()!!
