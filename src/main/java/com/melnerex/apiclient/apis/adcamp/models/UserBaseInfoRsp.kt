/*
 * Profile delivered by getUserBaseInfo and by the four request-based lookups in AccountApi, read
 * by Gson from capitalized keys. Every String, as well as ParentUserId and UserSex, may be null.
 * RegisterTime and UserBirthday stay raw strings, and IsNewerPrize is an Int rather than a
 * Boolean. A UserSex value that matches no enum constant leaves the field null.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType

data class UserBaseInfoRsp(
    @SerializedName("Id") val id: Long,
    @SerializedName("AuthToken") val authToken: String?,
    @SerializedName("NickName") val nickName: String?,
    @SerializedName("UserHead") val userHead: String?,
    @SerializedName("InvitationCode") val invitationCode: String?,
    @SerializedName("RegisterTime") val registerTime: String?,
    @SerializedName("UserBirthday") val userBirthday: String?,
    @SerializedName("UserHobby") val userHobby: String?,
    @SerializedName("UserEducationBackground") val userEducationBackground: String?,
    @SerializedName("UserJob") val userJob: String?,
    @SerializedName("ParentUserId") val parentUserId: Long?,
    @SerializedName("IsNewerPrize") val isNewerPrize: Int,
    @SerializedName("UserSex") val userSex: UserSexType?
)
