/*
 * Builds the image upload endpoint by appending a fixed path to ApiHostSetting.baseUrl.
 */
package com.jalvazo.liketime.controller

import com.melnerex.apiclient.infrastructure.ApiHostSetting

/**
 * 图片上传接口地址
 */
object UploadApi {
    fun getUploadUrl() = "${getBaseUrl()}api/Upload/images"

    fun getBaseUrl() = ApiHostSetting.baseUrl
}
