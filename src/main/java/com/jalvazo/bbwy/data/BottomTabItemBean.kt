/*
 * Describes a bottom menu entry by id, name and sort position, all defaulting to empty or zero.
 */
package com.jalvazo.bbwy.data

data class BottomTabItemBean(
    /**id*/
    val idName: String = "",
    /**名称*/
    val showName: String = "",

    val sortIndex: Int = 0
)
