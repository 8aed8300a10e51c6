package com.melnerex.apiclient.apis.adcamp.models

/**
 * 检查用户是否能够兑换
 */
data class CheckUserCanWithdrawalRsp (

	// 是否能够提现
	val CanWithdrawal: Boolean
)
