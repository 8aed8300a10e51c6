/*
 * Converts the response's success flag into a Boolean and calls success exactly once per response.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class SetForceTaskOnCallback(private val success: (Boolean) -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        if (it.isSuccess) {
            success(true)
        } else {
            success(false)
        }
    }
}
