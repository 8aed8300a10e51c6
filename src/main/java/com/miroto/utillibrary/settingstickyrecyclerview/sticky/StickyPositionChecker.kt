package com.miroto.utillibrary.settingstickyrecyclerview.sticky

/**
 * 粘性Item判断接口
 *
 */
interface StickyPositionChecker {
    /**
     * 是否为粘性位置
     * @param position Int
     * @return Boolean
     */
    fun isStickyPosition(position: Int): Boolean
}
