package com.jalvazo.liketime.util;

import static org.junit.Assert.assertEquals;

import com.jalvazo.liketime.domain.RepeatRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/** Which days a todo repeats on: every other day for three times, Mondays and Wednesdays until an end date, and the start's day of month twice. */
@RunWith(RobolectricTestRunner.class)
public class RepeatRuleTest {

    @Test
    public void dailyRuleStopsAfterItsRepeatTimes() {
        RepeatRule rule = new RepeatRule();
        rule.type = 0;
        rule.num = 1;
        rule.startDate = "2024年03月01日";
        rule.endDateType = 2;
        rule.repeatTimes = 2;
        assertEquals("true false true true false", days(rule, 1, 2, 3, 5, 7));
    }

    @Test
    public void weeklyRuleKeepsCheckedDaysUntilEndDate() {
        RepeatRule rule = new RepeatRule();
        rule.type = 1;
        rule.num = 0;
        rule.weekCheckList = Arrays.asList(0, 2);
        rule.startDate = "2024年03月04日";
        rule.endDateType = 1;
        rule.endDate = "2024年03月13日";
        // 4 Mon, 5 Tue, 6 Wed, 11 Mon, 18 Mon (after the end)
        assertEquals("true false true true false", days(rule, 4, 5, 6, 11, 18));
    }

    @Test
    public void monthlySameDayRuleStopsAfterItsRepeatTimes() {
        RepeatRule rule = new RepeatRule();
        rule.type = 2;
        rule.num = 0;
        rule.startDate = "2024年03月05日";
        rule.endDateType = 2;
        rule.repeatTimes = 1;
        // 5 Mar, 6 Mar, 5 Apr, 5 May (a third time); no month days are picked
        assertEquals("true false true false", days(rule, 5, 6, 31 + 5, 31 + 30 + 5));
    }

    private static String days(RepeatRule rule, int... days) {
        StringBuilder sb = new StringBuilder();
        for (int day : days) {
            Calendar c = Calendar.getInstance();
            c.set(2024, Calendar.MARCH, day);
            sb.append(sb.length() == 0 ? "" : " ").append(TodoDateUtil.isRepeatDay(c, rule));
        }
        return sb.toString();
    }
}
