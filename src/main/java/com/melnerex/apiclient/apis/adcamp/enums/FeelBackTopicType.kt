/*
 * Four feedback topic kinds, sent as the Type of AddFeelBackReq.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class FeelBackTopicType {
    Task,
    Other,
    Invitation,
    Withdraw
}
