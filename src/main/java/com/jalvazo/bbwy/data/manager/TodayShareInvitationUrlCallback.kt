/*
 * A single stateless shared instance fits the handler type wherever the result is not needed.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal object TodayShareInvitationUrlCallback : (BaseRsp<Any>) -> Unit {
    override operator fun invoke(it: BaseRsp<Any>) {
        // The response is ignored.
    }
}
