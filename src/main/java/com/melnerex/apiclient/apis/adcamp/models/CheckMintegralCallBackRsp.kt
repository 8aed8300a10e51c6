/*
 * Response model carrying a single message string, which may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CheckMintegralCallBackRsp (

	val Msg: String?
)
