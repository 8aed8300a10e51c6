/*
 * Passes the scratch ticket result response through unchanged to the caller's callback, including
 * failures, so the callback must check success itself.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp

class ScratchTicketResultCallback(private val callback: (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit) :
    (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit {
        override fun invoke(rsp: BaseRsp<ForeknowScratchTicketResultRsp>) {
            callback(rsp)
        }
    }
