/*
 * Calls the success action with the returned payload on success. It also calls the action with
 * null when the failure message equals one fixed server message, so callers can tell that case
 * apart; other failures are ignored.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp

class ReceiveNoviceUserRedEnvelopeCallback(private val success: (ReceiveNoviceUserRedEnvelopeRsp?) -> Unit) :
    (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit {
        override fun invoke(rsp: BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) {
            if (rsp.isSuccess) {
                success(rsp.busParam as ReceiveNoviceUserRedEnvelopeRsp)
            } else if (rsp.msg == "新手红包不能重复领取") {
                success(null)
            }
        }
    }
