/*
 * Profile request of four non-null strings and a UserSexType, sent by prefectUserInformation.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.UserSexType

data class UserInformationReq(
    val UserJob: String,
    val EducationBackground: String,
    val UserHobby: String,
    val UserBirthday: String,
    val UserSex: UserSexType
)
