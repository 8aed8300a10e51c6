/*
 * Forwards each page of feedback list results to the caller's callback without checking success,
 * leaving that to the callback.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp

class SuggestionListCallback(private val callback: (BasePageRsp<FeelBackListRsp>) -> Unit) :
    (BasePageRsp<FeelBackListRsp>) -> Unit {
    override fun invoke(rsp: BasePageRsp<FeelBackListRsp>) {
        callback(rsp)
    }
}
