/*
 * Trigger sources as strings. All values match their entry names except
 * CommonVideoShakeRewardTriggered, whose value leaves out Video.
 */
package com.jalvazo.bbwy.data.enums

enum class TriggeredPosition(val value: String) {
    IncentiveVideoTriggered("IncentiveVideoTriggered"),
    CommonVideoShakeRewardTriggered("CommonShakeRewardTriggered"),
    WithDrawTriggered("WithDrawTriggered"),
    NextDayTriggered("NextDayTriggered")
}
