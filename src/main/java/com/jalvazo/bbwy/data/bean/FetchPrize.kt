/*
 * Plain data holder with a coin count and increment, fragment text, position and a numeric type.
 */
package com.jalvazo.bbwy.data.bean

data class FetchPrize(
    val coins: Int,
    val incrCoins: Int,
    val incrFragment: String,
    val position: Int,
    val type: Int
)
