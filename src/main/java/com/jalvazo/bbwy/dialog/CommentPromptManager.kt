/*
 * Decides which prompt appears when maybeShowCommentPrompt runs. An update prompt comes first.
 * Otherwise checkAndPrompt may ask the server whether to show an app-market comment dialog. Every
 * path that shows no comment dialog runs the otherShow fallback, which queues the newbie
 * red-envelope dialog. The three Long fields are read and written through PrefDelegate with a
 * default of 0, and they gate each step.
 */
package com.jalvazo.bbwy.dialog

import android.content.Context
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.UpdateManager
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.runOnMainThreadLater

object CommentPromptManager {
    private val clickWelcomePacket by PrefDelegate({ "CLICK_WELCOME_PACKET" }, Long::class.javaObjectType, defaultValue = 0L)

    private var commentDialogShowTime by PrefDelegate({ "comment_dialog_show_time" }, Long::class.javaObjectType, defaultValue = 0L)

    private var alreadyCommented by PrefDelegate({ "already_commented" }, Long::class.javaObjectType, defaultValue = 0L)

    private fun saveAlreadyCommented(commentTime: Long) {
        alreadyCommented = commentTime
    }

    /**
     * 满足条件时向服务端查询应用市场评论状态，否则直接执行 otherShow
     */
    private fun checkAndPrompt(context: Context, fragment: BaseFragment, otherShow: () -> Unit) {
        // The server is asked only when all four conditions hold: the user is logged in, the show
        // count is at most 3, comments are enabled in the global settings, and alreadyCommented is
        // still 0. For example, a commentDialogShowTime of 4 goes straight to otherShow.
        if (AdCampApiClientDataManager.isLogin && commentDialogShowTime <= 3 && AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.appMarketCommentEnable && alreadyCommented == 0L) {
            AdCampApiClientDataManager.checkAppAppMarketComment()
                .observeIO()
                .bindToLifecycle(fragment)
                .doOnCallbackIgnoreError {
                    // A response that is not successful, or that has a null busParam, falls back
                    // to otherShow.
                    if (it.isSuccess && it.busParam != null) {
                        val param = it.busParam
                        param?.let {
                            // Storing the current time makes alreadyCommented non-zero, so later
                            // calls fail the gate above and skip the server query.
                            if (param.alreadyCommented) {
                                saveAlreadyCommented(System.currentTimeMillis())
                                otherShow.invoke()
                            } else if (!param.notqualifiedToComment) {
                                CommentDialogHelper.tryShowCommentDialog()
                            } else {
                                otherShow.invoke()
                            }
                        }
                    } else {
                        otherShow.invoke()
                    }
                }
        } else {
            otherShow.invoke()
        }
    }

    private fun showWelcomePacket(context: Context, fragment: BaseFragment) {
        // The red envelope is shown only while clickWelcomePacket still holds its default of 0.
        if (clickWelcomePacket == 0L) {
            MaskSettings.passThrough(true)
            NewbieRedEnvelopeDialog.showNewbieRedEnvelopeDialog(context, fragment)
        }
    }

    fun maybeShowCommentPrompt(context: Context, fragment: BaseFragment) {
        // A true result from the update check ends the method, so neither the comment check nor
        // the red envelope runs.
        if (UpdateManager.checkAndShowUpdate(context, AdCampApiClientDataManager.isLogin)) {
            return
        }
        checkAndPrompt(context, fragment) {
            // The fallback is posted with runOnMainThreadLater, so showWelcomePacket is deferred
            // instead of running inside checkAndPrompt's call.
            runOnMainThreadLater {
                showWelcomePacket(context, fragment)
            }
        }
    }

    fun onLoginStateChanged(refreshLogin: Boolean) {
    }
}
