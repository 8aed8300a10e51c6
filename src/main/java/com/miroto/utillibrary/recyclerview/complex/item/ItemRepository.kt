/*
 * Process-wide singleton holding a private string-to-int map and a fixed tag name.
 */
package com.miroto.utillibrary.recyclerview.complex.item

import androidx.collection.ArrayMap

/**
 * 简易的本地 Item 仓库
 */
object ItemRepository {

    private val items = ArrayMap<String, Int>()

    val tag: String = "BaseItemRepository"

}
