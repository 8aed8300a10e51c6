/*
 * Exposes three server base URLs, each read lazily from ApiHostSetting.baseUrl on first access and
 * fixed after that.
 */
package com.jalvazo.bbwy.ads

import com.melnerex.apiclient.infrastructure.ApiHostSetting

/**
 * 服务器地址统一管理类。
 */
object ServerUrls {
  val adhubUrl: String by lazy {
    ApiHostSetting.baseUrl
  }

  val newsUrl: String by lazy {
    ApiHostSetting.baseUrl
  }

  val coliesUrl: String by lazy {
    ApiHostSetting.baseUrl
  }
}
