/*
 * Forwards only whether the share call succeeded, dropping its message and payload.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class ShareInvitationUrlCallback(private val callback: (Boolean) -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        callback(it.isSuccess)
    }
}
