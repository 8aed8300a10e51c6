/*
 * Supplies a new Calendar set to the current time on every call.
 */
package com.jalvazo.bbwy.fragment.first

import java.util.Calendar

object CalendarProvider : () -> Calendar {
    override fun invoke(): Calendar {
        return Calendar.getInstance()
    }
}
