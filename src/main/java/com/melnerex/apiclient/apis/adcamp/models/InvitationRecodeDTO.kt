/*
 * One invitee row: id, nickname, amounts, incomes, time string, UserHead and break-income flag.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class InvitationRecodeDTO(
    val InviteesUserId:Long,
    val NickName:String?,
    val TotalAmount:Double,
    val CreateTime:String?,
    val UserHead:String?,
    val InvitationIncome:Double,
    val InviteesIncome:Double,
    val IsBreakIncome:Boolean
)
