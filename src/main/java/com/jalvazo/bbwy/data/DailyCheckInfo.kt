/*
 * Bundles the daily check entries with today's sign-in record so both travel as one value.
 */
package com.jalvazo.bbwy.data

import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.TodaySignInDTO

data class DailyCheckInfo(
    val list: List<DailyCheckDTO>,
    val today: TodaySignInDTO
)
