/*
 * Response model wrapping one non-null flag, with no other fields or logic.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CheckUserCompleteBaskIncomeTaskRsp (

	// 用户是否完成晒收入任务
	val IsCompleted: Boolean
)
