package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * 如何获取收入墙排行
 * @param AuditType        审核类型
 * @param CreditScore      用户信誉值
 * @param QualifiedCreditScore 信誉值门槛值
 * @param Limit            最后一名的收益金额
 */
data class UserTheWallInfoRsp(@SerializedName("UserId") val userId: Long, @SerializedName("AuditType") val auditType: Int, @SerializedName("CreditScore") val creditScore: Int, @SerializedName("QualifiedCreditScore") val qualifiedCreditScore: Int, @SerializedName("Limit") val limit: Double,)
