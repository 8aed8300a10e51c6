/*
 * Named result codes, each holding the integer it carries.
 */
package com.melnerex.apiclient.apis.news.enums

enum class BaseRspCode(val value: Int) {
    Fail(1),
    NotFound(404),
    Unauthorization(401),
    NetWorkUnavailable(-1)
}
