package com.miroto.utillibrary.recyclerview.complex.item

/**
 * 布局提供器
 */
fun interface LayoutProvider {

    /**
     * @return 布局 id
     */
    fun getLayoutId(position: Int, data: Any?, source: List<Item>): Int

}
