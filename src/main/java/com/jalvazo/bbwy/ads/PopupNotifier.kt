/*
 * Configures the popup SDK's title, tips and user id only on the first call in the process;
 * showOnTop runs that setup and then shows the popup over the current top activity on every call.
 */
package com.jalvazo.bbwy.ads

import com.jalvazo.bbwy.R
import com.sdk.zqluisdk.PopupSdk
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

object PopupNotifier {
  @Volatile
  private var shownOnce = false

  fun showOnce(value: Long) {
    if(shownOnce) {
      return
    }
    shownOnce = true
    PopupSdk.getInstance().apply {
      setTitle(R.string.toutiao_result_detail_sum_title.getString())
      setTips(R.string.toutiao_result_detail_popup_tips.getString())
      setUserId(value.toString())
    }
  }

  fun showOnTop(value: Long) {
    showOnce(value)
    PopupSdk.getInstance().show(ActivityStackManager.getTopActivity())
  }
}
