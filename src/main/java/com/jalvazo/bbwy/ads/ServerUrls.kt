package com.jalvazo.bbwy.ads

/**
 * 服务器地址统一管理类。
 */
object ServerUrls {
  val adhubUrl: String by lazy {
    "http://adhub.api.appserver.example"
  }

  val newsUrl: String by lazy {
    "http://news.api.newsserver.example"
  }

  val coliesUrl: String by lazy {
    "http://colies.api.appserver.example"
  }
}
