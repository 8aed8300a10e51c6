package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * 检查用户是否已经给我们的app在应用市场上给我们评论过
 */
data class CheckAppAppMarketCommentRsp (

	// 用户是否对我们的app评论过
	@SerializedName("AlreadyCommented") val alreadyCommented: Boolean,

	// 是否没有资格评论
	@SerializedName("NotqualifiedToComment") val notqualifiedToComment: Boolean
)
