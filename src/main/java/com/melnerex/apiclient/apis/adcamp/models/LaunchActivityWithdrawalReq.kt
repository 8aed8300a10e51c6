/*
 * Starts a withdrawal: a Long Amount plus the ThirdPaymentChannel to pay through.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel

data class LaunchActivityWithdrawalReq(
    val Amount: Long,
    val ChannelType: ThirdPaymentChannel
)
