package com.melnerex.apiclient.apis.adcamp.models

/**
 * 检查用户有没有完成任务
 */
data class CheckNewbieTaskCompletedRsp (

	// 是否领取过新人任务奖励
	val IsReceiveNewbieTaskReward: Boolean,

	// 是否开启过宝箱
	val IsOpenBox: Boolean,

	// 是否完成看视频
	val IsWatchVideoCompleted: Boolean,

	// 是否浏览过奖励
	val IsBrowseReward: Boolean
)
