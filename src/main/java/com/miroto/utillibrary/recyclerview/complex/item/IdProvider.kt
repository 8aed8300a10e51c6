package com.miroto.utillibrary.recyclerview.complex.item

interface IdProvider {

    /**
     * Item 的唯一 id，默认为 [data] 的 hashCode
     */
    fun getItemId(data: Any?): Long {
        // Null data gives 0; equal hash codes give equal ids.
        return data?.hashCode()?.toLong() ?: 0
    }

}
