/*
 * Ties the shared reward logic to article content with an empty id, and keeps its timer progress,
 * reward count and tip-click count in preferences under news keys, so the values outlast any one
 * instance.
 */
package com.jalvazo.bbwy.timereward

import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

class NewsRewardControl protected constructor(fragment: BaseFragment, category: String) :
	CommonRewardControl(fragment, RewardArticleType.Article, category, "") {
	private lateinit var rewardId: String

	override val id: String
		get() = rewardId
	override var progressFraction: Float by PrefDelegate({ "news_cache_timer_time" }, Float::class.javaObjectType, 0f)
	override var rewardCount: Int by PrefDelegate({ "news_reward_times" }, Int::class.javaObjectType, 0)
	override var rewardTimes: Long by PrefDelegate({ "news_click_to_get_red_packet_tips_count" }, Long::class.javaObjectType, 0L)
}
