/*
 * Wraps the XianWan ad SDK. initSdk registers the app with the SDK once, and the two page methods
 * build the same styled page config, either as an embeddable XWPageFragment or as a page the SDK
 * opens itself. Action-bar colors are resolved from app resources through the current top
 * activity.
 */
package com.jalvazo.bbwy.ads

import android.content.Context
import com.jalvazo.bbwy.R
import com.xianwan.sdklibrary.helper.XWADPage
import com.xianwan.sdklibrary.helper.XWADPageConfig
import com.xianwan.sdklibrary.helper.XWAdSdk
import com.xianwan.sdklibrary.page.XWPageFragment
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * 线玩广告辅助类
 */
object XianWanAdHelper {

  /**
   * Set before XWAdSdk.init runs, so every later call to initSdk returns early even if that first
   * init threw.
   */
  @Volatile
  private var sdkInitialized = false

  /**
   * Needs a current top activity (the !! throws without one). Formats the color int as uppercase
   * hex after "#", padded to at least six digits.
   */
  private fun toHexColor(resId: Int): String =
    String.format("#%06X", ActivityStackManager.getTopActivity()!!.resources.getColor(resId))

  /**
   * 创建线玩广告页 Fragment。
   */
  fun createAdPage(pageId: Long, oaid: String): XWPageFragment {
    val fragment = XWPageFragment.newInstance(
      XWADPageConfig.Builder(pageId.toString())
        .pageType(0)
        .setHomeListUrl("https://h5.17xianwan.com/try/try_list_plus?")
        .actionBarBgColor(toHexColor(com.jalvazo.bbwy.R.color.subject_color))
        .actionBarBackImageRes(R.mipmap.top_tool_bar_back_white)
        .actionBarTitleColor(toHexColor(R.color.white))
        .showTitle(false)
        .setNoBottomTab(true)
        .setShowFloatMenu(true)
        .msaOAID(oaid)
        .build()
    )
    return fragment
  }

  /**
   * 初始化线玩 SDK
   */
  fun initSdk(xianWanAppId: String, xianWanAppSecret: String) {
    if (sdkInitialized) return
    sdkInitialized = true
    XWAdSdk.init(ActivityStackManager.getApplication(), xianWanAppId, xianWanAppSecret)
    XWAdSdk.showLOG(false)
  }

  /**
   * 打开线玩广告页。
   */
  fun openAdPage(context: Context, adId: Long) {
    // Unlike createAdPage, this sets the title "游戏赚" and reads the OAID from DeviceIdentity
    // instead of taking it from the caller.
    XWADPage.jumpToAD(
      XWADPageConfig.Builder(adId.toString())
        .pageType(0)
        .setHomeListUrl("https://h5.17xianwan.com/try/try_list_plus?")
        .actionBarTitle("游戏赚")
        .actionBarBgColor(toHexColor(com.jalvazo.bbwy.R.color.subject_color))
        .actionBarBackImageRes(R.mipmap.top_tool_bar_back_white)
        .actionBarTitleColor(toHexColor(R.color.white))
        .setNoBottomTab(true)
        .setShowFloatMenu(true)
        .msaOAID(DeviceIdentity.loadOaid(context))
        .build()
    )
  }
}
