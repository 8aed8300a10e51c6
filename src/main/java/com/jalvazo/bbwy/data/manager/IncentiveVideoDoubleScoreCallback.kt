/*
 * Adapts a response handler so the caller learns only whether the request succeeded, as a Boolean.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class IncentiveVideoDoubleScoreCallback(private val success: (Boolean) -> Unit) :
    (BaseRsp<Any?>) -> Unit {
        override fun invoke(rsp: BaseRsp<Any?>) {
            success(rsp.isSuccess)
        }
    }
