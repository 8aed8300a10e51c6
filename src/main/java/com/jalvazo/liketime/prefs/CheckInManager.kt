/*
 * Awards growth value and nuts for check-ins of several numbered types, where type 1 is the
 * early-rise check-in and carries a streak bonus. The three public entry points (automatic,
 * manual, and the early-rise button handler) read the logged-in Bmob user and the clock, then go
 * through recordAction. recordAction stores an ActionRecord locally, adds its rewards to the user
 * and pushes the user to the server. The window and reward fields are object-wide state that every
 * path reads, and each completed update is announced by an EventBus Note2Holder post.
 */
package com.jalvazo.liketime.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import com.afollestad.materialdialogs.MaterialDialog
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.ActionRecord
import com.jalvazo.liketime.footer.Note2Holder
import com.jalvazo.liketime.ui.LoginActivity
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.DialogFonts
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

object CheckInManager {

    // 早起时间窗口
    private var windowStartMinutes = 4 * 60  // 04:00
    /**
     * Both bounds are minutes since midnight, and both public time checks treat the window as
     * after the start and up to the end, so 04:00 is outside and 10:00 is inside.
     */
    private var windowEndMinutes = 10 * 60   // 10:00
    /**
     * Shown verbatim in the dialogs and not derived from the minute bounds, so it must be edited
     * together with them.
     */
    private var timeWindowText = "04:00~10:00"

    // 奖励参数
    private var maxStreakDays = 7            // 最大递增天数
    /**
     * Whenever status is 1, this is charged as a negative nut value in place of any nut reward,
     * while growth value is still awarded.
     */
    private var penaltyNuts = 100            // 补打卡消耗坚果数
    private var baseGrowthValue = 5          // 所有打卡基础成长值
    private var baseNuts = 20                // 打卡基础坚果数

    // ==================== 打卡记录 ====================

    private fun recordAction(
        context: Context?,
        type: Int,
        status: Int,
        memoUserBean: MemoUserBean,
        actionDate: String,
        actionTime: String
    ) {
        // growthValue and nut are filled in per branch below, and the method returns before
        // inserting anything when a duplicate is found.
        val actionRecord = ActionRecord()
        actionRecord.userId = memoUserBean.objectId
        actionRecord.type = type
        actionRecord.actionDate = actionDate
        actionRecord.actionTime = actionTime
        actionRecord.status = status

        // Type 1 is checked for duplicates against the first record returned for this user and
        // type, and it earns a streak bonus; every other type gets the flat base reward once per
        // date.
        if (type == 1) {
            val actionRecords =
                DatabaseManager.getInstance().getActionRecords(memoUserBean.objectId, type)
            if (actionRecords.size > 0) {
                // Only the first record is compared with today, so this duplicate check relies on
                // the query returning the latest date first.
                if (actionDate == actionRecords[0].actionDate) {
                    ToastUtils.showToast("今天已经打过卡了")
                    return
                } else {
                    var days = 1
                    var date = actionDate
                    for (i in actionRecords.indices) {
                        val day = actionRecords[i].actionDate
                        val diff = DateUtils.daysBetween(
                            DateUtils.toCalendar(date),
                            DateUtils.toCalendar(day)
                        )
                        // The walk stops at the first record that is not the day before the
                        // previous one. days counts today plus every record of the unbroken run.
                        if (diff == 1) {
                            days++
                            date = day
                        } else {
                            break
                        }
                    }
                    // Caps the run at maxStreakDays, which gives a multiplier from 0 to 6. For
                    // example, a 3-day run gives 2, so growth is 5+6=11 and nuts are 20+10=30; a
                    // 10-day run gives 6, so growth is 23 and nuts are 50.
                    val multiplier = if (days >= maxStreakDays) maxStreakDays - 1 else days - 1
                    actionRecord.growthValue = baseGrowthValue + multiplier * 3
                    if (status == 1) {
                        actionRecord.nut = -penaltyNuts
                    } else {
                        actionRecord.nut = baseNuts + multiplier * 5
                    }
                }
            } else {
                // With no earlier early-rise record, the check-in earns only the base values, or
                // the penalty if it is a make-up.
                actionRecord.growthValue = baseGrowthValue
                if (status == 1) {
                    actionRecord.nut = -penaltyNuts
                } else {
                    actionRecord.nut = baseNuts
                }
            }
        } else {
            val actionRecords =
                DatabaseManager.getInstance()
                    .getActionRecordsByDate(memoUserBean.objectId, type, actionDate)
            // Other types allow one record per user, type and date, and a null result or an
            // existing record ends the call silently.
            if (actionRecords == null || actionRecords.size >= 1) {
                return
            }
            actionRecord.growthValue = baseGrowthValue
            actionRecord.nut = baseNuts
        }

        // The local insert comes before the remote update, so the record stays stored even if the
        // update later reports an error.
        DatabaseManager.getInstance().insertActionRecord(actionRecord)

        // Null totals are counted as 0, and the sums are set on the in-memory user that update()
        // sends.
        val growthValue =
            (if (memoUserBean.growthValue == null) 0 else memoUserBean.growthValue) + actionRecord.growthValue
        memoUserBean.growthValue = growthValue
        val nuts = (if (memoUserBean.nuts == null) 0 else memoUserBean.nuts.toInt()) + actionRecord.nut
        memoUserBean.nuts = nuts
        // The toast appears only when e is null, but Note2Holder is posted in both cases.
        memoUserBean.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                val sb = StringBuilder()
                when (type) {
                    0 -> sb.append("每日分享")
                    1 -> sb.append(if (status == 1) "早起补打卡" else "早起打卡")
                    2 -> sb.append("坚持记录")
                    3 -> sb.append("专注目标")
                    4 -> sb.append("习惯打卡")
                }
                sb.append("  ")
                sb.append("成长值+").append(actionRecord.growthValue)
                sb.append("  ")
                sb.append("坚果")
                // Positive nuts get an explicit plus sign, a penalty prints its own minus, and
                // zero prints no sign.
                if (actionRecord.nut > 0) sb.append("+")
                sb.append(actionRecord.nut)
                if (e == null) ToastUtils.showToast(sb.toString())
                EventBus.getDefault().post(Note2Holder())
            }
        })
    }

    // ==================== 自动打卡 ====================

    /**
     * 自动打卡：时间在早起窗口内、今天尚未尝试且尚未打卡时，自动记录一次早起打卡。
     */
    fun tryAutoCheckIn(context: Context?) {
        try {
            if (!BmobUser.isLogin()) return
            val memoUserBean = BmobUser.getCurrentUser(MemoUserBean::class.java) ?: return

            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val minute = Calendar.getInstance().get(Calendar.MINUTE)
            // For example, 07:30 gives 450, which falls inside the 240 to 600 window.
            val nowMinutes = hour * 60 + minute

            // The lower bound is strict: 04:00 (240) is excluded, and 04:01 (241) is the first
            // minute that qualifies.
            if (nowMinutes > windowStartMinutes && nowMinutes <= windowEndMinutes) {
                val settings = SettingsStore(context)
                val todayStartDateStr = settings.getTodayStartDate()
                // An empty marker only gets today stored, without a check-in, so a later same-day
                // call returns early and an automatic check-in can first happen on a later day.
                if (!TextUtils.isEmpty(todayStartDateStr)) {
                    val startDate = DateFormatUtil.parseDate(todayStartDateStr)
                    val daysDiff = DateUtils.sign(DateUtils.daysFromToday(startDate).toLong())
                    // A result below 1 in magnitude means the stored date is today, so today's
                    // attempt already ran.
                    if (Math.abs(daysDiff) < 1) {
                        return // 今天已经尝试过
                    }
                    // The marker is written before the database check and recordAction, so no
                    // further automatic attempt runs today even if those return early or throw.
                    settings.setTodayStartDate(DateFormatUtil.formatDate(Date()))

                    val actionRecords =
                        DatabaseManager.getInstance()
                            .getActionRecordsByDate(memoUserBean.objectId, 1, DateUtils.formatDate(Date()))
                    // Skips when an early-rise record for today already exists, for example after
                    // a manual check-in.
                    if (actionRecords != null && actionRecords.size > 0) return

                    val actionDate = DateUtils.formatDate(Date())
                    val actionTime = DateConverter.formatTime(hour, minute)
                    recordAction(context, 1, 0, memoUserBean, actionDate, actionTime)
                } else {
                    settings.setTodayStartDate(DateFormatUtil.formatDate(Date()))
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    // ==================== 手动打卡 ====================

    /**
     * 手动打卡：按当前日期和时间记录一次指定类型的打卡。
     */
    @SuppressLint("SimpleDateFormat")
    fun manualCheckIn(type: Int) {
        // Stamps the current date and an HH:mm time, and leaves duplicate and reward handling to
        // recordAction.
        try {
            if (BmobUser.isLogin()) {
                val memoUserBean = BmobUser.getCurrentUser(MemoUserBean::class.java)
                if (memoUserBean != null) {
                    val actionDate = DateUtils.formatDate(Date())
                    val actionTime = SimpleDateFormat("HH:mm").format(Date())
                    recordAction(null, type, 0, memoUserBean, actionDate, actionTime)
                }
            }
        } catch (e: Exception) {
            // Any failure is logged rather than thrown to the caller.
            Log.error(e)
        }
    }

    // ==================== 早起打卡时间弹窗逻辑 ====================

    /**
     * 早起打卡：在时间窗口内直接打卡，否则弹窗提示。
     */
    fun showEarlyCheckInDialog(context: Context, fragment: BaseFragment) {
        if (BmobUser.isLogin()) {
            val memoUserBean = BmobUser.getCurrentUser(MemoUserBean::class.java)
            if (memoUserBean != null) {
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val minute = Calendar.getInstance().get(Calendar.MINUTE)
                val nowMinutes = hour * 60 + minute

                // Uses the same window as tryAutoCheckIn, written here as 241 to 600 inclusive.
                if (nowMinutes <= windowEndMinutes && windowStartMinutes + 1 <= nowMinutes) {
                    // 正常打卡
                    val actionDate = DateUtils.formatDate(Date())
                    val actionTime = DateConverter.formatTime(hour, minute)
                    // Inside the window, recordAction itself rejects a second check-in on the same
                    // day with a toast.
                    recordAction(context, 1, 0, memoUserBean, actionDate, actionTime)
                } else {
                    // 超出窗口或太早，检查今天是否已打过
                    val actionRecords: List<ActionRecord>? = if (nowMinutes > windowEndMinutes) {
                        // After the window, today's early-rise records decide between the
                        // missed-time dialog and the already-checked-in toast; before the window,
                        // the else branch shows a dialog and returns from the whole method.
                        DatabaseManager.getInstance()
                            .getActionRecordsByDate(memoUserBean.objectId, 1, DateUtils.formatDate(Date()))
                    } else {
                        // 太早，提示时间未到
                        val typeface = FontUtils.getTypeface(context)
                        val dialog = MaterialDialog(context)
                        DialogFonts.apply(dialog, typeface, typeface, typeface)
                        dialog.title(null, "早起打卡")
                        dialog.message(null, "还没到早起打卡时间哦（$timeWindowText）")
                        dialog.positiveButton(null, "知道了")
                        dialog.show()
                        return
                    }
                    if (actionRecords == null || actionRecords.isEmpty()) {
                        val typeface = FontUtils.getTypeface(context)
                        val dialog = MaterialDialog(context)
                        DialogFonts.apply(dialog, typeface, typeface, typeface)
                        dialog.title(null, "早起打卡")
                        dialog.message(null, "你已经错过了今天的早起打卡时间了（$timeWindowText）")
                        dialog.positiveButton(null, "知道了")
                        dialog.show()
                    } else {
                        // 超出窗口，但今天已经打过卡了
                        ToastUtils.showToast("今天已经打过卡了")
                    }
                }
            } else {
                // The user is logged in, but no current user could be read.
                ToastUtils.showToast("出错")
            }
        } else {
            ToastUtils.showToast("请先登录")
            // If startFragment returns false, LoginActivity is opened with the context instead.
            if (!LikeTimeController.startFragment(fragment)) {
                LoginActivity.start(context)
            }
        }
    }
}
