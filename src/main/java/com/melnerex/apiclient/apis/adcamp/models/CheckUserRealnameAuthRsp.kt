package com.melnerex.apiclient.apis.adcamp.models

/**
 * 检查用户是否已经实名认证了
 */
data class CheckUserRealnameAuthRsp (

	// 是否已经实名认证
	val IsAuth: Boolean,

	// 真实姓名
	val Name: String?,

	// 身份证
	val IdNo: String?
)
