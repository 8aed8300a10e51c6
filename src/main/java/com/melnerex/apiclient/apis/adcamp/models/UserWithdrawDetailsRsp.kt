package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState_old

/**
 * 提现详情
 * @param BatchNo   提现批次号
 * @param Amount    提现金额
 * @param Fees      手续费用
 * @param AmountToCredit     实际到账
 * @param CreateTime         创建时间
 * @param CashState          提现状态
 * @param State              审核状态
 * @param AuditedTime        审核时间
 * @param Remark             备注信息
 * @param ThirdChannel       提现渠道
 * @param ThirdPayeeAccount  提现账户
 * @param ThirdPayeeNickName 提现昵称
 * @param ThirdPayeeRealName 提现真实姓名
 * @param GetCashTime        提现时间
 */
data class UserWithdrawDetailsRsp(
	@SerializedName("Id") val id: Long,
	@SerializedName("UserId") val userId: Long,
	@SerializedName("BatchNo") val batchNo: String?,
	@SerializedName("Amount") val amount: Double,
	@SerializedName("Fees") val fees: Double,
	@SerializedName("AmountToCredit") val amountToCredit: Double,
	@SerializedName("CreateTime") val createTime: String?,
	@SerializedName("CashState") val cashState: WithdrawState,
	@SerializedName("State") val state: WithdrawState_old,
	@SerializedName("AuditedTime") val auditedTime: String?,
	@SerializedName("Remark") val remark: String?,
	@SerializedName("ThirdChannel") val thirdChannel: ThirdPaymentChannel,
	@SerializedName("ThirdPayeeAccount") val thirdPayeeAccount: String?,
	@SerializedName("ThirdPayeeNickName") val thirdPayeeNickName: String?,
	@SerializedName("ThirdPayeeRealName") val thirdPayeeRealName: String?,
	@SerializedName("GetCashTime") val getCashTime: String?
)
