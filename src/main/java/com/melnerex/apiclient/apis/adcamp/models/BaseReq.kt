package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * Request envelope of the adcamp API; busParam carries the request and is set by the converter.
 */
data class BaseReq<T>(
    val PackageName: String = "",
    val AppVer: Int = 0,
    val DeviceNo: String = "",
    val DeviceOsVer: String = "",
    val DeviceBrand: String = "",
    val Channel: Int = 0,
    val ReqTime: String = "",
    val AuthToken: String = "",
    @SerializedName("BusParam") var busParam: T? = null
)
