/*
 * Forwards each page of scratch ticket items unchanged to the caller's callback, which must check
 * success and paging itself.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp

class ScratchTicketListCallback(private val callback: (BasePageRsp<ScratchTicketItemRsp>) -> Unit) :
    (BasePageRsp<ScratchTicketItemRsp>) -> Unit {
        override fun invoke(rsp: BasePageRsp<ScratchTicketItemRsp>) {
            callback(rsp)
        }
    }
