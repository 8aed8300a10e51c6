/*
 * Generic request envelope that pairs app, device, channel, time and token fields with one
 * business payload; Gson writes each field under its SerializedName key, not under the Kotlin
 * property name.
 */
package com.melnerex.apiclient.apis.news.models

import com.google.gson.annotations.SerializedName

/**
 * busParam is mutable and starts as null, so the payload can be set after the envelope is built.
 */
data class BaseReq<BusinessParam>(
    @SerializedName("AppName") val packageCode:String,
    @SerializedName("AppVer") val versionCode:Int,
    @SerializedName("DeviceNo") val androidId:String,
    @SerializedName("DeviceOsVer") val osVertion:String,
    @SerializedName("DeviceBrand") val phoneModel:String,
    @SerializedName("Channel") val apiAppChannel:Int,
    @SerializedName("ReqTime") val requestDate:String,
    @SerializedName("AuthToken") val AppAuthToken:String,
    @SerializedName("BusParam") var busParam:BusinessParam? = null,
    @SerializedName("LastLoginDate") val lastLoginDate:String? = null
)
