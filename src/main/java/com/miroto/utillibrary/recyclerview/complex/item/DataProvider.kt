/*
 * Supplies an item's data, which by default is the implementing object itself.
 */
package com.miroto.utillibrary.recyclerview.complex.item

interface DataProvider {

    /**
     * 数据
     */
    val data: Any
        get() = this

}
