/*
 * Carries marquee text lines, one String each, under WithdrawRecordMarquee.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetWithdrawRecordHorseraceLampsRsp(
    val WithdrawRecordMarquee: MutableList<String>
)
