package com.jalvazo.bbwy.data.enums

/**
 * Lucky wheel prize kinds, each holding a string equal to its name.
 */
enum class LuckyWheelItemType(val value: String) {
    Cash("Cash"),
    Gold("Gold"),
    WithdrawCard("WithdrawCard")
}
