package com.melnerex.apiclient.apis.adcamp.models

/**
 * 检查用户的提现信息
 */
data class CheckUserWithdrawInfoRsp (

	// 是否已经完成新人活动
	val FinshedNoviceUserActivity: Boolean,

	// 是否已经完成提现纪录
	val FinshedWithdrawRecode: Boolean
)
