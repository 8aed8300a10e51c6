/*
 * Sends a whole-number Gold amount as an Int under the key Gold.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ChanngeGoldToRmbReq(
    val Gold: Int
)
