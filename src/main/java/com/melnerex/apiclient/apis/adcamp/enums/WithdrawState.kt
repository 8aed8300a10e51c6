/*
 * Twelve withdrawal states, starting with Unkown. Ordinals follow the order of declaration, so
 * inserting a new constant shifts every constant after it.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class WithdrawState {
    Unkown,
    Auditing,
    Cancel,
    AuditFailure,
    DrawCashing,
    DrawCashFailure,
    DrawCashSuccess,
    DefrayingCashPay,
    AuditCashPay_Failed_Not_Refunded,
    AuditCashPay_Failed_Refunded,
    DefrayingCashPay_Failed_Balance,
    DefrayingCashPay_Failed_Account
}
