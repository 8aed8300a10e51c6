/*
 * Request model carrying only a user id, which may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CheckMintegralCallBackReq (

	val UserId: String?
)
