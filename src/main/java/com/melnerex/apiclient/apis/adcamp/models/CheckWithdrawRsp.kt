/*
 * Response model holding a single non-null withdrawal flag, with no other logic.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CheckWithdrawRsp (

	// 是否已经提现
	val IsWithdraw: Boolean
)
