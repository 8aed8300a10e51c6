/*
 * Pairs a balance record type identifier with the title shown for it.
 */
package com.jalvazo.bbwy.data

data class BalanceRecordType(
    val id:String,
    val title: String
)
