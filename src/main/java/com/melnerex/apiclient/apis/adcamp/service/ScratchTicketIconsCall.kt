/*
 * Fetches scratch ticket icons by blocking on execute(); an IOException or a null body at !!
 * reaches the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetScratchTicketIconsRsp

internal suspend fun scratchTicketIconsCall(): BaseRsp<GetScratchTicketIconsRsp> = ActivitiesApi.activitiesService.getScratchTicketIcons().execute().body()!!
