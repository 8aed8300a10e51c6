/*
 * Forwards every scratch ticket response unchanged to the caller's callback, successful or not,
 * leaving all success handling to it.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp

class OpenScratchTicketCallback(private val callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit) :
    (BaseRsp<OpenScratchTicketRsp>) -> Unit {
        override fun invoke(rsp: BaseRsp<OpenScratchTicketRsp>) {
            callback(rsp)
        }
    }
