/*
 * Kinds of task that a withdrawal rule can name; each ActivityWithdrawalRuleRsp reads one through
 * its FinshTaskType key.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class FinshTaskType {
    CPC,
    ContinuousLoginDays,
    ContinuousSignInDays,
    DailyReadDuration,
    DailyWatchDuration,
    IncentiveVideo,
    IntervalIncentiveVideo,
    Invite,
    InviteFriendNumber,
    IsBandingPhone,
    IsImprovingPersonal,
    IsOpenSystemNotice,
    IsWatchVideoSignIn,
    NewbieTask,
    ReadArticle,
    WithdrawCardNum
}
