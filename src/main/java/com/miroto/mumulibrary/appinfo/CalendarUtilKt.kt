/*
 * Formats the calendar's time as year-month-day text using the PRC locale.
 */
package com.miroto.mumulibrary.appinfo

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 格式化日期：格式yyyy-MM-dd
 */
fun Calendar.formatDate(): String {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.PRC)
    return format.format(time)
}
