package com.jalvazo.liketime.controller

/**
 * 图片上传接口地址
 */
object UploadApi {
    fun getUploadUrl() = "${getBaseUrl()}/api/Upload/images"

    fun getBaseUrl() = "http://media.example"
}
