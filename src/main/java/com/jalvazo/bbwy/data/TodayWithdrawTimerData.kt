/*
 * Mutable holder pairing a map of Long keys to Long values with its update time.
 */
package com.jalvazo.bbwy.data

import java.util.Date

class TodayWithdrawTimerData(
    var maps: MutableMap<Long, Long>,
    var updateTime: Date
)
