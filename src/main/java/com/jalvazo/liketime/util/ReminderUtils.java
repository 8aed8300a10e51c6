package com.jalvazo.liketime.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.domain.MemoTodo2;
import com.jalvazo.liketime.domain.Reminder;
import com.jalvazo.liketime.domain.RepeatRule;

/**
 * Alarms for todo reminders. An alarm is keyed by the reminder title, so cancelReminder(title)
 * stops the one scheduleReminder set with that title.
 */
public class ReminderUtils {

    public static final String ACTION_REMINDER = "com.jalvazo.liketime.action.REMINDER";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The todo's start day; priDay is applied when the alarm is scheduled. */
    public static long getReminderTime(MemoTodo2 todo, Reminder reminder) {
        return DateConverter.toDate(todo.startDate).getTime();
    }

    /** The repeat rule stored as JSON on the todo, or null when it has none. */
    public static RepeatRule parseRepeatRule(String repeatRule) {
        if (TextUtils.isEmpty(repeatRule)) {
            return null;
        }
        return JSON.parseObject(repeatRule, RepeatRule.class);
    }

    /** Sets an alarm priDay days before time, carrying the title, content and repeat rule. */
    public static void scheduleReminder(Context context, String title, String content, long time, int priDay, RepeatRule rule) {
        Intent intent = reminderIntent(context, title)
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("repeatRule", rule == null ? null : JSON.toJSONString(rule));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode(title), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, time - priDay * DAY_MILLIS, pendingIntent);
    }

    public static void cancelReminder(Context context, String title) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode(title), reminderIntent(context, title),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    private static Intent reminderIntent(Context context, String title) {
        return new Intent(ACTION_REMINDER).setPackage(context.getPackageName());
    }

    private static int requestCode(String title) {
        return title == null ? 0 : title.hashCode();
    }
}
