/*
 * Wraps the DuoYou task SDK: init2 configures it once per process with credentials, OAID and title
 * bar colour, and the other calls pass the Long ad id as a string to build a list fragment or open
 * the list.
 */
package com.jalvazo.bbwy.ads

import android.app.Activity
import com.duoyou.task.openapi.DyAdApi
import com.duoyou.task.sdk.WebViewFragment
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.manager.ActivityStackManager

object DuoYouAdHelper {
  @Volatile
  private var initialized = false

  fun init2(duoYouAppId: String, duoYouAppSecret: String, sid: String, oaid: String) {
    if (initialized) {
      return
    }

    initialized = true
    DyAdApi.getDyAdApi().init(ActivityStackManager.getApplicationContext(), duoYouAppId, duoYouAppSecret, sid, false)
    DyAdApi.getDyAdApi().setOAID(oaid)
    DyAdApi.getDyAdApi().setTitleBarColor(R.color.subject_color)
  }

  fun createAdListFragment(adId: Long, advertType: Int): WebViewFragment {
    return DyAdApi.getDyAdApi().getAdListFragment(adId.toString(), advertType)
  }

  fun openAdList(adId: Long) {
    // Does nothing when no activity is on top.
    ActivityStackManager.getTopActivity()?.let {
      DyAdApi.getDyAdApi().jumpAdList(it, adId.toString(), 0)
    }
  }
}
