/*
 * Shows a market-comment prompt over the top activity and counts how often it was shown. A global
 * entry-control flag is checked first. The prompt is built from the dialog_comment layout. Its
 * rate button sends the user to the market and its cancel button just closes the dialog. The shown
 * count is kept in preferences.
 */
package com.jalvazo.bbwy.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.reward.RewardManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.manager.ActivityStackManager

object CommentDialogHelper {
    /**
     * Preference-backed Long with default 0, so the count starts at zero before the first showing.
     */
    private val showTimePref = PrefDelegate({ "comment_dialog_show_time" }, Long::class.javaObjectType, 0L)

    private var commentDialogShowTime by showTimePref

    private fun getShowTime(): Long {
        return commentDialogShowTime
    }

    private fun setShowTime(time: Long) {
        commentDialogShowTime = time
    }

    /**
     * Returns true only when the dialog was actually shown. Returns false when the flag is off or
     * any step throws.
     */
    fun tryShowCommentDialog(): Boolean {
        try {
            if (!AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.appMarketCommentEnable) {
                return false
            }
            // If there is no top activity, the !! throws, the catch logs it and the method returns
            // false.
            val mainActivity = ActivityStackManager.getTopActivity()!!
            val dialog = AlertDialog.Builder(mainActivity, com.jalvazo.bbwy.R.style.transparent_dialog).create()
            val messageDialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_comment, null)
            dialog.setView(messageDialogView)

            messageDialogView.findViewById<ImageView>(R.id.iv_go_to_comment).setSafeClickListener {
                RewardManager.rateOnMarket()
                dialog.cancel()
            }
            messageDialogView.findViewById<ImageView>(R.id.iv_cancel).setSafeClickListener {
                dialog.cancel()
            }

            dialog.show()
            // The count rises by one only after show() returns, so a failed show leaves it
            // unchanged.
            setShowTime(getShowTime() + 1)
        } catch (e: Exception) {
            Log.error(e)
            return false
        }
        return true
    }
}
