/*
 * Links a bottom menu id to the BaseFragment shown for that tab.
 */
package com.jalvazo.bbwy.data

import com.miroto.mumulibrary.base.BaseFragment

data class BottomTabInfo(
    /**
     * 底部菜单id
     */
    val idName: String,
    /**
     * 菜单fragment
     */
    val fragment: BaseFragment
)
