package com.jalvazo.bbwy.data

/**
 * Every field has a default, so a no-argument constructor also exists.
 */
data class BottomTabItemBean(
    /**id*/
    val IdName: String = "",
    /**名称*/
    val ShowName: String = "",

    val SortIndex: Int = 0
)
