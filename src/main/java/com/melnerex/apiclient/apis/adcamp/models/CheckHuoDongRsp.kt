/*
 * Response model holding a single HuoDong state string, which may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CheckHuoDongRsp (

	// 活动状态
	val HuoDongState: String?
)
