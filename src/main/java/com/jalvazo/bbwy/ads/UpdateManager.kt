/*
 * Handles app self-update. checkAndShowUpdate starts a background download of the advertised
 * package and, for forced updates or when asked, shows a dialog whose confirm button downloads
 * again with visible progress and then hands the file to the system installer. All update data
 * comes from AdCampApiClientDataManager.globalInitSetting.upGrande. Each time the dialog is shown,
 * CommentPromptManager.onLoginStateChanged(true) is called, and each dismissal path calls it with
 * false. A forced dialog cannot be cancelled or backed out of, and it is rebuilt and shown again
 * once a download ends, whether it succeeded or failed.
 */
package com.jalvazo.bbwy.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.dialog.CommentPromptManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.post
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.view.FontButton
import com.miroto.mumulibrary.widget.MyDialog
import com.miroto.utillibrary.helper.ApkDownloader
import com.miroto.utillibrary.widget.CustomProgressBar
import java.io.File

object UpdateManager {
  /**
   * Starts the installer from the application context, so the intent needs FLAG_ACTIVITY_NEW_TASK.
   */
  private fun installApk(apkFile: File) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // From Android N, the file is shared through a FileProvider whose authority is the package
    // name plus ".fileProvider", and the installer is granted read access. Older versions pass a
    // plain file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      val contentUri = FileProvider.getUriForFile(
        ActivityStackManager.getApplicationContext(),
        "${ActivityStackManager.getApplicationContext().packageName}.fileProvider",
        apkFile
      )
      intent.setDataAndType(
        contentUri,
        "application/vnd.android.package-archive"
      )
    } else {
      intent.setDataAndType(
        Uri.fromFile(apkFile),
        "application/vnd.android.package-archive"
      )
    }

    ActivityStackManager.getApplicationContext().startActivity(intent)
  }

  /**
   * Builds the update dialog but does not show it. When isForced is true, the cancel button is
   * hidden and the confirm button is restyled with the text "我知道了".
   */
  private fun buildDialog(context: Context, isForced: Boolean): MyDialog {
    val dialog = MyDialog(context, R.style.transparent_dialog)
    val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
    dialog.setView(rootView)
    dialog.setCanceledOnTouchOutside(false)
    rootView.findViewById<TextView>(com.jalvazo.bbwy.R.id.content).text =
      AdCampApiClientDataManager.globalInitSetting.upGrande.newVersionDesc.toString()
    if (isForced) {
      rootView.findViewById<FontButton>(com.jalvazo.bbwy.R.id.cancle).visibility = View.GONE
      rootView.findViewById<FontButton>(com.jalvazo.bbwy.R.id.enter).setBackgroundResource(R.drawable.bg_update_full_confirm)
      rootView.findViewById<FontButton>(com.jalvazo.bbwy.R.id.enter).text = "我知道了"
    } else {
      rootView.findViewById<FontButton>(com.jalvazo.bbwy.R.id.cancle).setOnClickListener {
        dialog.dismiss()
        CommentPromptManager.onLoginStateChanged(false)
      }
    }

    val timeRewardProgress =
      rootView.findViewById<CustomProgressBar>(R.id.time_reward_progress)
    timeRewardProgress?.progress = 0

    // Confirm swaps the button row for the progress bar and starts a download with a listener.
    // That listener's callbacks update the bar and decide whether the dialog closes or is
    // replaced.
    rootView.findViewById<FontButton>(com.jalvazo.bbwy.R.id.enter).setOnClickListener {
      rootView.findViewById<LinearLayout>(com.jalvazo.bbwy.R.id.btn_layout)?.visibility = View.GONE
      rootView.findViewById<CustomProgressBar>(com.jalvazo.bbwy.R.id.time_reward_progress)?.visibility = View.VISIBLE
      timeRewardProgress?.progress = 0
      timeRewardProgress?.state = 102
      ApkDownloader.download(
        AdCampApiClientDataManager.globalInitSetting
          .upGrande.downloadLink!!,
        object : ApkDownloader.DownloadListener {
          override fun onFailure() {
            ToastUtils.showToast("下载失败，请检查网络情况")
            dialog.dismiss()
            CommentPromptManager.onLoginStateChanged(false)
            if (isForced) {
              post {
                // The replacement dialog reads its forced flag again from the current settings
                // instead of reusing isForced.
                buildDialog(
                  context,
                  AdCampApiClientDataManager.globalInitSetting
                    .upGrande
                    .isForceUpGrande
                ).show()
                CommentPromptManager.onLoginStateChanged(true)
              }
            }
          }

          override fun onProgress(progress: Int) {
            timeRewardProgress?.state = 102
            timeRewardProgress?.progress = progress
          }

          override fun onSuccess(file: File) {
            timeRewardProgress?.progress = 100
            // Launching the installer, dismissing the dialog and, for a forced update, showing a
            // fresh dialog all happen in one posted block, in that order.
            post {
              installApk(file)
              dialog.dismiss()
              CommentPromptManager.onLoginStateChanged(false)
              if (isForced) {
                buildDialog(
                  context,
                  AdCampApiClientDataManager.globalInitSetting
                    .upGrande
                    .isForceUpGrande
                ).show()
                CommentPromptManager.onLoginStateChanged(true)
              }
            }
          }
        }
      )
    }

    // When forced, Back is consumed and the dialog stays. Otherwise the dialog is dismissed and
    // false is returned, leaving the event unconsumed.
    dialog.setOnKeyListener { dialogInterface, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (isForced) {
          return@setOnKeyListener true
        } else {
          dialogInterface?.dismiss()
          CommentPromptManager.onLoginStateChanged(false)
        }
      }
      false
    }

    // Every dismissal, including the ones inside the download callbacks, calls
    // ApkDownloader.cancel().
    dialog.setOnDismissListener { ApkDownloader.cancel() }

    return dialog
  }

  /**
   * 有新版本时预先下载，强制更新或 force 为 true 时弹出更新弹窗。
   */
  fun checkAndShowUpdate(
    context: Context,
    force: Boolean
  ): Boolean {
    // Returns true only when a dialog was shown. The pre-download runs without a listener. A
    // missing downloadLink makes !! throw; that exception, like any other here, is logged and the
    // method returns false.
    try {
      if (AdCampApiClientDataManager.globalInitSetting.upGrande.isUpGrande) {
        ApkDownloader.download(
          AdCampApiClientDataManager.globalInitSetting
            .upGrande.downloadLink!!,
          null
        )
        val isForceUpGrande = AdCampApiClientDataManager.globalInitSetting
          .upGrande
          .isForceUpGrande
        // For example, with an optional update and force set to false, the file is pre-downloaded,
        // no dialog appears, and the method returns false.
        if (isForceUpGrande || force) {
          buildDialog(context, isForceUpGrande).show()
          CommentPromptManager.onLoginStateChanged(true)
          return true
        }
      }
    } catch (e: Exception) {
      Log.error(e)
    }
    return false
  }
}
