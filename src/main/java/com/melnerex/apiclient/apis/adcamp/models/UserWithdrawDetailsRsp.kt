package com.melnerex.apiclient.apis.adcamp.models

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
	val Id: Long,
	val UserId: Long,
	val BatchNo: String?,
	val Amount: Double,
	val Fees: Double,
	val AmountToCredit: Double,
	val CreateTime: String?,
	val CashState: WithdrawState,
	val State: WithdrawState_old,
	val AuditedTime: String?,
	val Remark: String?,
	val ThirdChannel: ThirdPaymentChannel,
	val ThirdPayeeAccount: String?,
	val ThirdPayeeNickName: String?,
	val ThirdPayeeRealName: String?,
	val GetCashTime: String?
)
