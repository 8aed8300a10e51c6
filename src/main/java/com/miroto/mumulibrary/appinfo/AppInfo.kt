/*
 * Reads facts about the running app from the package manager, keeps per-key event counters that
 * reset each calendar day, and copies text to the clipboard. Counters live in preferences as
 * encoded TodayCountData strings. addCount and getCount load them via readTodayData and check
 * their stamp with isSameDay, and addCount writes back via saveTodayData.
 */
package com.miroto.mumulibrary.appinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import com.miroto.mumulibrary.data.TodayCountData
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.SpKeyProvider
import com.miroto.mumulibrary.extentions.ValueCodec
import com.miroto.mumulibrary.manager.ActivityStackManager

import java.util.Calendar
import java.util.Date

object AppInfo {
    /**
     * Bundle.getString yields "" for a missing key, while lookup errors propagate to the caller.
     */
    fun getMetaDataString(key: String): String {
        return ActivityStackManager.getApplicationContext().packageManager
               .getApplicationInfo(ActivityStackManager.getApplicationContext().packageName, PackageManager.GET_META_DATA).metaData
               .getString(key, "")
    }

    fun isPackageInstalled(context: Context, pkgName: String): Boolean {
        try {
            context.packageManager.getPackageInfo(pkgName, 0)
            return true
        } catch (e: Exception) {
            // Any failure, such as an unknown package, is reported as not installed.
            return false
        }
    }

    /**
     * 返回版本号int
     */
    fun getVersionCode(context: Context): Int {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
    }

    fun getVersionName(context: Context = ActivityStackManager.getApplicationContext()): String {
        var name = ""
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName fails this non-null assignment and is swallowed below, leaving
            // the result empty.
            val versionName: String = pi.versionName
            if (versionName.isNotEmpty()) {
                name = versionName
            }
        } catch (e: Exception) {
        }
        return name
    }

    fun getUmengChannel(content: Context): Int {
        // Bundle.getInt yields 0 when the entry is missing or is not an int.
        return content.packageManager.getApplicationInfo(ActivityStackManager.getApplicationContext().packageName, PackageManager.GET_META_DATA)
               .metaData.getInt("UMENG_CHANNEL",0)
    }

    private fun readTodayData(key: String): TodayCountData? {
        // Binds this local to the preference named by key, and the "" default means nothing has
        // been saved yet.
        var todayCountDataStr by PrefDelegate(SpKeyProvider(key), String::class.java, "")
        if (todayCountDataStr.isEmpty()) return null
        return ValueCodec.decode(todayCountDataStr, TodayCountData::class.java)
    }

    private fun isSameDay(time: Long): Boolean {
        // Today's fields must be read before the same Calendar is moved to the target time. The
        // default time zone applies, so 23:59 yesterday and 00:01 today count as different days.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        calendar.time = Date(time)
        val targetYear = calendar.get(Calendar.YEAR)
        val targetMonth = calendar.get(Calendar.MONTH)
        val targetDay = calendar.get(Calendar.DAY_OF_MONTH)

        return currentYear == targetYear && currentMonth == targetMonth && currentDay == targetDay
    }

    private fun saveTodayData(key: String, data: TodayCountData) {
        var todayCountDataStr by PrefDelegate(SpKeyProvider(key), String::class.java, "")
        todayCountDataStr = ValueCodec.safeToString(data)
    }

    /**
     * 记录事件次数
     * @param key String 计数的存储key
     */
    fun addCount(key: String) {
        val todayData = readTodayData(key)
        // No record, or one from an earlier day, restarts the count at 1 stamped with now, and
        // later same-day calls keep that first stamp.
        if (todayData == null || !isSameDay(todayData.time)) {
            saveTodayData(key, TodayCountData(System.currentTimeMillis(), 1))
        } else {
            todayData.count++
            saveTodayData(key, todayData)
        }
    }

    /**
     * 获取次数
     * @param key String 计数的存储key
     * @return Long
     */
    fun getCount(key: String): Long {
        val todayData = readTodayData(key)
        return if (todayData == null) {
            0
        } else {
            // A stale record reads as 0 but stays stored until the next addCount replaces it.
            if (!isSameDay(todayData.time)) {
                0
            } else {
                todayData.count
            }
        }
    }

    /**
     * 复制到剪贴板
     * @param content String
     */
    fun copyToClipboard(content: String) {
        (ActivityStackManager.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
            // The clip label is null, so only the text is stored.
            it.setPrimaryClip(ClipData.newPlainText(null, content))
        }
    }
}
