/*
 * Maps one withdrawal option from the wire: a Long id, the WithdrawalSill amount as Double, an
 * optional remark, the rules listed under RouleList, and a WithdrawalAuditType.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawalAuditType

data class ActivityWithdrawalListRsp(
    @SerializedName("Id") val id: Long,
    @SerializedName("WithdrawalSill") val withdrawalSill: Double,
    @SerializedName("CashRemark") val cashRemark: String?,
    @SerializedName("RouleList") val rouleList: List<ActivityWithdrawalRuleRsp>,
    @SerializedName("AuditType") val auditType: WithdrawalAuditType
)
