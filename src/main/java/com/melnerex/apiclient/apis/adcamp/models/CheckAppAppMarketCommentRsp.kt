package com.melnerex.apiclient.apis.adcamp.models

/**
 * 检查用户是否已经给我们的app在应用市场上给我们评论过
 */
data class CheckAppAppMarketCommentRsp (

	// 用户是否对我们的app评论过
	val AlreadyCommented: Boolean,

	// 是否没有资格评论
	val NotqualifiedToComment: Boolean
)
