/*
 * Fetches the calendar-reminder prize synchronously; unlike the Callback classes here, errors are
 * thrown, not wrapped in a failed BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp

internal suspend fun openCalendarReminderPrizeCall(): BaseRsp<GetOpenCalendarReminderPrizeRsp> = ActivitiesApi.activitiesService.getOpenCalendarReminderPrize().execute().body()!!
