package com.melnerex.apiclient.apis.adcamp.models

/**
 * 提现详情
 */
data class UserWithdrawDetailsReq(val WithdrawId: Long,)
