package com.melnerex.apiclient.apis.adcamp.enums

/**
 * Codes of BaseRsp.code that the app acts on.
 */
enum class BaseRspCode(val value: Int) {
    Fail(1),
    NotFound(404),
    Unauthorization(401),
    NetWorkUnavailable(-1)
}
