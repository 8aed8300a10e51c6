package com.miroto.stepcounter.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtil
{
    companion object
    {
        // A fresh format on each read: SimpleDateFormat is not safe across threads (the walk chart formats on IO).
        private val dateFormat get() = SimpleDateFormat("yyyy年MM月dd日")
        // A fresh Calendar on each read, so getToday follows the date past midnight.
        private val calendar get() = Calendar.getInstance()

        fun toChineseDate(date: String): String
        {
            val format = SimpleDateFormat("yyyy-MM-dd")
            try
            {
                val result = format.parse(date)
                return dateFormat.format(result)
            } catch (e: ParseException)
            {
                e.printStackTrace()
                // Input not in yyyy-MM-dd form yields an empty string instead of throwing.
                return ""
            }
        }

        fun getToday(): String
        {
            return dateFormat.format(calendar.time)
        }

        fun formatDate(date: Date): String
        {
            return dateFormat.format(date)
        }
    }
}
