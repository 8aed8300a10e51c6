/*
 * Turns a gold coin balance into a cash exchange: exchange derives how many coins make one unit
 * from the global setting, then either shows a failure dialog or sends whole units' worth of coins
 * to the server, and the response shows a success dialog or a toast. Both dialogs use the top
 * activity, cannot be closed by back or outside taps, follow the fragment's lifecycle, and open
 * any HTML link in a web view fragment after dismissing.
 */
package com.jalvazo.bbwy.ads

import com.jalvazo.liketime.util.DialogFonts
import android.annotation.SuppressLint
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

object GoldExchangeDialog {
  @SuppressLint("CheckResult")
  private fun requestExchange(goldAmount: Int, goldPerBalance: Int, fragment: BaseFragment) {
    // Sends only whole units of coins, so any remainder left by exchange's integer division stays
    // in the balance.
    AdCampApiClientDataManager.changeGoldToRmb(goldAmount * goldPerBalance)
      .observeIO()
      .bindToLifecycle(fragment)
      .iOToMain()
      .subscribe(
        { handleExchangeResponse(goldPerBalance, goldAmount,fragment, it) },
        {
          handleExchangeError(it)
        })
  }

  private fun handleExchangeError(e1: Throwable) {
    Log.e(e1)
    showToast("兑换失败，请稍后重试！")
  }

  private fun handleExchangeResponse(goldPerBalance:Int, goldAmount: Int, fragment: BaseFragment, rsp: BaseRsp<*>) {
    if(rsp.isSuccess) {
      // Multiplying and dividing by goldPerBalance cancel, so the shown amount is goldAmount / 10;
      // for 10 units this shows 1.0元.
      showExchangeSuccess((goldPerBalance * goldAmount).toFloat() / goldPerBalance / 10, fragment)
    } else {
      showToast("兑换失败，请稍后重试！")
    }
  }

  private fun showExchangeFailed(message: String, fragment: BaseFragment) {
    // Throws if no activity is on top; the success dialog has the same requirement.
    val context = ActivityStackManager.getTopActivity()!!
    val typeface = FontUtils.getTypeface(context)
    val dialog: MaterialDialog = MaterialDialog(context).apply {
        DialogFonts.apply(this, typeface, typeface, typeface)
        this.title(text = "兑换失败")
        message(text = """
          <p>
            <span style="color:#999999;">$message</span>
          </p>
                    """.trimIndent(), applySettings = {
            html()
            html { link ->
                dismiss()
                fragment.startAnotherTopFragment(TbsWebViewFragment.create("支付包送钱啦！！", link))
          }

          lineSpacing(1.4f)
        })

        cancelable(false)
        cancelOnTouchOutside(false)
        lifecycleOwner(fragment)
      positiveButton(text = "确定") {
        dismiss()
      }
    }
    dialog.show()
  }


  private fun showExchangeSuccess(balance: Float, fragment: BaseFragment) {
    val context = ActivityStackManager.getTopActivity()!!
    val typeface = FontUtils.getTypeface(context)
    val dialog: MaterialDialog = MaterialDialog(context).apply {
      DialogFonts.apply(this, typeface, typeface, typeface)
      this.title(text = "兑换成功")
      message(text = """
          <p>
            <span style="color:#999999;">恭喜获得</span>
            <span style="color:#FF9900;">${balance}元</span>
          </p>
                    """.trimIndent(), applySettings = {
        html()
        html { link ->
          dismiss()
          fragment.startAnotherTopFragment(TbsWebViewFragment.create("支付包送钱啦！！", link))
        }

        lineSpacing(1.4f)
      })

      cancelable(false)
      cancelOnTouchOutside(false)
      lifecycleOwner(fragment)
      positiveButton(text = "确定") {
        dismiss()
      }
    }
    // Posts the refresh request before the dialog appears, so listeners on refresh_current update
    // as soon as the exchange succeeds.
    LiveEventBus.get<Boolean>("refresh_current").post(true)
    dialog.show()
  }

  fun exchange(balance: Int, fragment: BaseFragment) {
    // Example: a goldToRmb of 1000 gives 100 coins per unit; a balance of 1050 then exchanges 10
    // units, sending 1000 coins and keeping 50.
    val goldCoinPerBalance = AdCampApiClientDataManager.globalInitSetting.appSetting.goldToRmb / 10
    // A balance under one unit never reaches the server.
    if(balance < goldCoinPerBalance) {
      showExchangeFailed("剩余金币不足，无法兑换", fragment)
    } else {
      requestExchange(balance / goldCoinPerBalance, goldCoinPerBalance, fragment)
    }
  }
}
