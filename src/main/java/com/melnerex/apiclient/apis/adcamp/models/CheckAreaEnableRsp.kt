package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * 检查地区是否在指定地区
 */
data class CheckAreaEnableRsp (

	// 是否启用活动
	@SerializedName("IsEnable") val isEnable: Boolean,

	// 是否准备好
	@SerializedName("IsReady") val isReady: Boolean
)
