/*
 * Passes each page response through unchanged, failures included, so any status check is left to
 * the wrapped callback.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog

internal class ScratchRecordLogCallback(private val callback: (BasePageRsp<ScratchTicketRewardLog>) -> Unit) : (BasePageRsp<ScratchTicketRewardLog>) -> Unit {
    override fun invoke(it: BasePageRsp<ScratchTicketRewardLog>) {
        callback(it)
    }
}
