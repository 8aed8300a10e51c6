package com.melnerex.apiclient.apis.adcamp.models

/**
 * 检查地区是否在指定地区
 */
data class CheckAreaEnableRsp (

	// 是否启用活动
	val IsEnable: Boolean,

	// 是否准备好
	val IsReady: Boolean
)
