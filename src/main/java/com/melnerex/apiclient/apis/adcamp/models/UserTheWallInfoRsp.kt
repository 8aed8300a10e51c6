package com.melnerex.apiclient.apis.adcamp.models

/**
 * 如何获取收入墙排行
 * @param AuditType        审核类型
 * @param CreditScore      用户信誉值
 * @param QualifiedCreditScore 信誉值门槛值
 * @param Limit            最后一名的收益金额
 */
data class UserTheWallInfoRsp(val UserId: Long, val AuditType: Int, val CreditScore: Int, val QualifiedCreditScore: Int, val Limit: Double,)
