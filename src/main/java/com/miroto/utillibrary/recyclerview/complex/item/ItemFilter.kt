/*
 * Lets an item decide whether it accepts binding; by default it accepts everything.
 */
package com.miroto.utillibrary.recyclerview.complex.item

interface ItemFilter {
    /**
     * 是否接受绑定
     */
    fun accept(item: Item, source: List<Item>): Boolean = true
}
