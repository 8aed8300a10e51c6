package com.melnerex.apiclient.apis.news.models

/**
 * Shared request envelope; BusParam is mutable and null until a payload is attached.
 */
data class BaseReq<BusinessParam>(
    val AppName:String,
    val AppVer:Int,
    val DeviceNo:String,
    val DeviceOsVer:String,
    val DeviceBrand:String,
    val Channel:Int,
    val ReqTime:String,
    val AuthToken:String,
    var BusParam:BusinessParam? = null
)
