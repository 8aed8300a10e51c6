/*
 * Reads GetUserInvitedIncomeRsp from AccountApi.accountService without arguments and returns it
 * wrapped in BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserInvitedIncomeRsp

internal class UserInvitedIncomeRequest {
    /**
     * A non-2xx reply leaves body() null, so !! throws.
     */
    suspend operator fun invoke(): BaseRsp<GetUserInvitedIncomeRsp> =
        AccountApi.accountService.getUserInvitedIncome().execute().body()!!
}
