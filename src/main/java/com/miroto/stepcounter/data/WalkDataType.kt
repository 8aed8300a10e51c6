/*
 * Immutable value pairing a data type id with its display name and colour.
 */
package com.miroto.stepcounter.data

data class WalkDataType(val typeId: Int, //数据类型
                        val typeName: String, //名称
                        val typeColor: Int)  //颜色
