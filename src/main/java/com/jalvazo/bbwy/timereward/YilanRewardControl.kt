/*
 * Ties the shared reward logic to video content under an id given by the caller, and keeps its
 * timer progress, reward count and tip-click count in preferences under keys that differ from the
 * news keys.
 */
package com.jalvazo.bbwy.timereward

import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

class YilanRewardControl(fragment: BaseFragment, category: String, id: String) :
	CommonRewardControl(fragment, RewardArticleType.Video, category, id) {
	override var progressFraction: Float by PrefDelegate({ "yilan_cache_timer_time" }, Float::class.javaObjectType, 0f)
	override var rewardCount: Int by PrefDelegate({ "yilan_reward_times" }, Int::class.javaObjectType, 0)
	override var rewardTimes: Long by PrefDelegate({ "yilan_click_to_get_red_packet_tips_count" }, Long::class.javaObjectType, 0L)
	/**
	 * The same id also goes to the base class constructor.
	 */
	override val id: String = id
}
