package com.jalvazo.liketime.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.MemoTodo2;
import com.jalvazo.liketime.domain.MemoTodoRecord2;
import com.jalvazo.liketime.domain.RepeatRule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 待办事项相关的时间计算工具集
 */
@SuppressLint("SimpleDateFormat")
public class TodoDateUtil {

    /**
     * Every string date read or written in this class goes through this pattern; strings in any
     * other form fail to parse and fall back to each method's default.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Indexed like weekNames, from 0 for Monday to 6 for Sunday, as stored in weekCheckList.
     */
    public static final String[] weekDigits = {"一", "二", "三", "四", "五", "六", "日"};

    //格式化不同时间段
    public static String formatDateByType (String date, int type) {
        // An unknown type or an unparseable date leaves the builder empty, so the caller gets an
        // empty string rather than an exception.
        StringBuilder sb = new StringBuilder();
        try {
             Date date1 = dateFormat.parse(date);
             if (date1 == null) return "";
            Calendar calendar = Calendar.getInstance();
             calendar.setTime(date1);
             switch (type) {
                 //周
                 case 0:
                     // Calendar counts Sunday as 1, so subtracting one gives 0 for Sunday to 6 for
                     // Saturday. That is the numbering weekDayName expects, and it differs from
                     // weekNames.
                     sb.append(weekDayName(calendar.get(Calendar.DAY_OF_WEEK) - 1));
                     break;
                 //月份/日（天）
                 case 1:
                     sb.append(new SimpleDateFormat("MM/dd").format(date1));
                     break;
                 //月份
                 case 2:
                     sb.append(new SimpleDateFormat("MM月").format(date1));
                     break;
                 case 3:
                      //天
                    sb.append(new SimpleDateFormat("dd").format(date1));
                    break;
                 case 4:
                     //月份/年份
                     sb.append(new SimpleDateFormat("MM月yyyy").format(date1));
                     break;
                 case 5:
                     //月份/天
                     sb.append(new SimpleDateFormat("MM月dd日").format(date1));
                     break;
                case 6:
                    //年月
                    sb.append(new SimpleDateFormat("yyyy年MM月").format(date1));
                    break;
             }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Indexed from 0 for Monday to 6 for Sunday; describeRepeatRule and describeRepeatCycle look
     * up entries by the values in weekCheckList.
     */
    public final static String[] weekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 格式化时间
     */
    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * 获取两天之间的天数差，返回
     * date1 - date2 = retV
     */
    public static int daysBetween(String date1, String date2) {

        long retV = 0;
        try {
            // Empty input and parse errors both give 0. The difference is rounded to whole days,
            // so date1 three days after date2 gives 3, and the reverse gives -3.
            if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) { //若有一个日期为空则返回0
                return (int) retV;
            }
            Calendar firstCalendar = Calendar.getInstance();
            firstCalendar.setTime(dateFormat.parse(date1));
            long firstTime = firstCalendar.getTimeInMillis();

            Calendar secondCalendar = Calendar.getInstance();
            secondCalendar.setTime(dateFormat.parse(date2));
            long secondTime = secondCalendar.getTimeInMillis();

            // Dividing as a double and then rounding absorbs an hour lost or gained across a
            // daylight-saving change, so a 23-hour gap still counts as one day.
            long between_days = Math.round((firstTime - secondTime) / (1000.0 * 3600 * 24)); //转化成天

            retV = between_days;

        } catch (Exception e) {
        }
        return Integer.parseInt(String.valueOf(retV));
    }

    /**
     * 获取两天之间的月份差，返回
     * date1 - date2 = retV
     */
    public static int monthsBetween(String date1, String date2) {

        // Only the year and month fields are compared, so the day is ignored: the last day of one
        // month and the first day of the next are 1 apart, while the first and last days of the
        // same month are 0 apart. A null, empty or unparseable input makes the catch return 0.
        int yearInterval;
        int monthInterval;
        int retV;
        try {
            //开始时间
            Calendar firstCalendar = Calendar.getInstance();
            firstCalendar.setTime(dateFormat.parse(date1));

            //结束时间
            Calendar secondCalendar = Calendar.getInstance();
            secondCalendar.setTime(dateFormat.parse(date2));

            yearInterval = firstCalendar.get(Calendar.YEAR) - secondCalendar.get(Calendar.YEAR);
            monthInterval = firstCalendar.get(Calendar.MONTH) - secondCalendar.get(Calendar.MONTH);//即monthday
            retV = yearInterval * 12 + monthInterval;//实际有几个月

        } catch (Exception e) {
            return 0;
        }
        return retV;
    }

    /**
     * 获取浅色主题色
     */
    public static int getSubjectColor(Context context) {
        return ContextCompat.getColor(context, R.color.subject_color);
    }

    /**
     * 将重复规则进行解释
     */
    public static SpannableString describeRepeatRule(RepeatRule repeatRule, Context context) {
        // colorMarks collects the fixed phrases that highlightKeywords will colour; the start date
        // and the numbers between those phrases stay in the default colour.
        List<String> colorMarks = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("从");
        colorMarks.add("从");
        sb.append(repeatRule.startDate);
        sb.append("开始，每");
        colorMarks.add("开始，");
        //重复间隔
        switch (repeatRule.num) {
            // num holds the interval minus one: 0 prints no number, meaning every single unit,
            // while num 2 prints 3, meaning every third unit.
            case 0:
                break;
            default:
                sb.append(repeatRule.num + 1);
                break;
        }
        //周期单位(0/日 1/周 2/月)
        switch (repeatRule.type) {
            case 0:
                sb.append("天");
                break;
            case 1:
                sb.append("周于");
                colorMarks.add("于");
                if (repeatRule.weekCheckList != null) {
                    for (int i = 0; i < repeatRule.weekCheckList.size(); i++) {
                        // Each weekCheckList value indexes weekNames directly, so the list is
                        // expected to hold values from 0 to 6, in the order they should be read
                        // out.
                        sb.append(weekNames[repeatRule.weekCheckList.get(i)]);
                        if (i < repeatRule.weekCheckList.size() - 1) {
                            sb.append("、");
                        }
                    }
                }
                break;
            case 2:
                if (repeatRule.monthType == 1) {
                    sb.append("月于");
                    colorMarks.add("于");
                    if (repeatRule.monthCheckList != null) {
                        for (int i = 0; i < repeatRule.monthCheckList.size(); i++) {
                            // A value of 31 marks the month's last day and is printed as its own
                            // phrase. Any other value is a zero-based day and is printed plus one.
                            // The unit suffix follows only the final entry, and only when that
                            // entry is not 31.
                            if (repeatRule.monthCheckList.get(i) != 31) {
                                sb.append("第");
                                sb.append(repeatRule.monthCheckList.get(i) + 1);
                                if (i < repeatRule.monthCheckList.size() - 1) {
                                    sb.append("、");
                                } else {
                                    sb.append("天");
                                }
                            } else {
                                sb.append("最后一天");
                            }
                        }
                    }
                } else {
                    // Other month types repeat on the start date's day of the month, so only the
                    // unit is printed.
                    sb.append("月");
                    break;
                }
        }
        sb.append("重复");
        colorMarks.add("重复");
        //结束时间 (0/永远 1/某日 2/重复次数)
        switch (repeatRule.endDateType) {
            case 0:
                break;
            case 1:
                sb.append(" 直至");
                colorMarks.add("直至");
                sb.append(repeatRule.endDate);
                break;
            case 2:
                sb.append(" 直至");
                colorMarks.add("直至");
                sb.append("重复");
                sb.append(repeatRule.repeatTimes + 1);
                sb.append("次");
                break;
        }
        return highlightKeywords(colorMarks, sb.toString(), context);
    }

    /**
     * 将重复规则进行解释（不含开始日期和结束条件）
     */
    public static SpannableString describeRepeatCycle(RepeatRule repeatRule, Context context) {
        // Builds the same cycle wording as describeRepeatRule but without the start-date and end
        // clauses; a null rule gives an empty string instead of an exception.
        if (repeatRule == null) {
            return new SpannableString("");
        }
        List<String> colorMarks = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("每");
        //重复间隔
        switch (repeatRule.num) {
            case 0:
                break;
            default:
                sb.append(repeatRule.num + 1);
                break;
        }
        //周期单位(0/日 1/周 2/月)
        switch (repeatRule.type) {
            case 0:
                sb.append("天");
                break;
            case 1:
                sb.append("周于");
                colorMarks.add("于");
                if (repeatRule.weekCheckList != null) {
                    for (int i = 0; i < repeatRule.weekCheckList.size(); i++) {
                        sb.append(weekNames[repeatRule.weekCheckList.get(i)]);
                        if (i < repeatRule.weekCheckList.size() - 1) {
                            sb.append("、");
                        }
                    }
                }
                break;
            case 2:
                if (repeatRule.monthType != 1) {
                    sb.append("月");
                } else {
                    sb.append("月于");
                    colorMarks.add("于");
                    if (repeatRule.monthCheckList != null) {
                        for (int i = 0; i < repeatRule.monthCheckList.size(); i++) {
                            if (repeatRule.monthCheckList.get(i) != 31) {
                                sb.append("第");
                                sb.append(repeatRule.monthCheckList.get(i) + 1);
                                if (i < repeatRule.monthCheckList.size() - 1) {
                                    sb.append("、");
                                } else {
                                    sb.append("天");
                                }
                            } else {
                                sb.append("最后一天");
                            }
                        }
                    }
                }
                break;
        }
        sb.append("重复");
        colorMarks.add("重复");
        return highlightKeywords(colorMarks, sb.toString(), context);
    }

    /**
     * 重复规则的简短说明
     */
    public static SpannableString briefRepeatRule(RepeatRule repeatRule) {
        // A compact, uncoloured form that needs no Context: weekdays come from weekDigits, month
        // days are bare numbers, and no trailing repeat phrase is added.
        if (repeatRule == null) {
            return new SpannableString("");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("每");
        //重复间隔
        switch (repeatRule.num) {
            case 0:
                break;
            default:
                sb.append(repeatRule.num + 1);
                break;
        }
        //周期单位(0/日 1/周 2/月)
        switch (repeatRule.type) {
            case 0:
                sb.append("天");
                break;
            case 1:
                sb.append("周");
                if (repeatRule.weekCheckList != null) {
                    for (int i = 0; i < repeatRule.weekCheckList.size(); i++) {
                        sb.append(weekDigits[repeatRule.weekCheckList.get(i)]);
                        if (i < repeatRule.weekCheckList.size() - 1) {
                            sb.append("、");
                        }
                    }
                }
                break;
            case 2:
                if (repeatRule.monthType == 1) {
                    sb.append("月");
                    if (repeatRule.monthCheckList != null) {
                        for (int i = 0; i < repeatRule.monthCheckList.size(); i++) {
                            if (repeatRule.monthCheckList.get(i) != 31) {
                                // Same day encoding as above: a zero-based day is printed plus
                                // one, and 31 prints the last-day word with no separator after it.
                                sb.append(repeatRule.monthCheckList.get(i) + 1);
                                if (i < repeatRule.monthCheckList.size() - 1) {
                                    sb.append("、");
                                }
                            } else {
                                sb.append("最后");
                            }
                        }
                    }
                } else {
                    sb.append("月");
                }
                break;
        }
        return new SpannableString(sb.toString());
    }

    /**
     * 高亮关键词
     */

    private static SpannableString highlightKeywords(List<String> keywords, String source, Context context) {
        // Only the first occurrence of each keyword is coloured, because indexOf returns the
        // earliest match. Each keyword is expected to occur in source, and empty keywords are
        // skipped.
        SpannableString spannableString = new SpannableString(source);
        for (String s : keywords) {
            if (!TextUtils.isEmpty(s)) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_text_color)), source.indexOf(s), source.indexOf(s) + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 获取两天之间的星期差
     * date1 - date2 = retV
     */
    public static int weeksBetween(String date1, String date2) {

        // Returns 0 for empty or unparseable input. Otherwise it returns the number of week steps
        // between the two aligned dates, so two days in the same Monday-based week give 0 and
        // dates exactly seven days apart give 1.
        long retV = 0;
        try {
            //必要条件监测

            if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
                return (int) retV;
            }

            //开始时间
            Calendar firstCalendar = Calendar.getInstance();
            firstCalendar.setTime(dateFormat.parse(date1));

            //结束时间
            Calendar secondCalendar = Calendar.getInstance();
            secondCalendar.setTime(dateFormat.parse(date2));

            //设置星期一为一个星期的开始日期
            firstCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            secondCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            //把两个日期都对齐到各自所在周的同一天
            firstCalendar.set(Calendar.DAY_OF_WEEK, 0);
            secondCalendar.set(Calendar.DAY_OF_WEEK, 0);

            long firstTime = firstCalendar.getTimeInMillis();
            long secondTime = secondCalendar.getTimeInMillis();

            // Both times fall on the same weekday, so the gap is a whole number of weeks apart
            // from a possible daylight-saving hour, which the rounding absorbs.
            long between_days = Math.round((firstTime - secondTime) / (3600 * 24 * 1000 * 7.0));

            retV = between_days;
        } catch (Exception e) {
        }
        return Integer.parseInt(String.valueOf(retV));
    }

    /**
     * 判断当前date对象是否在重复规则内
     */
    public static boolean isRepeatDay(Calendar dateCalendar, RepeatRule repeatRule) {
        // Works in this order: reject days before the start, reject days after an end date, then
        // apply the interval and count checks for the rule's unit. have stays false unless a
        // branch sets it.
        boolean have = false;
        if (repeatRule == null) return false;
        // If startDate is empty or does not parse, this calendar keeps the current moment, so
        // today acts as the start for the weekday and day-of-month values below.
        Calendar startCalendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(repeatRule.startDate)) {
                startCalendar.setTime(dateFormat.parse(repeatRule.startDate));
            }
        } catch (Exception e) {
           //ignore
        }
        //设置星期一为一个星期的开始日期
        dateCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY);

        // Calendar counts Sunday as 1, so after subtracting one and rotating below, Monday becomes
        // 0 and Sunday 6, matching weekCheckList; a Wednesday goes from 4 to 3 to 2.
        int date_day_of_week = dateCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The day of the month is made zero-based to match monthCheckList, so the 1st becomes 0
        // and the 31st becomes 30.
        int date_day_of_month = dateCalendar.get(Calendar.DAY_OF_MONTH) - 1;
        int start_day_of_week = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        int start_day_of_month = startCalendar.get(Calendar.DAY_OF_MONTH) - 1;

        //日历顺序转换
        if (date_day_of_week == 0) {
            date_day_of_week += 6;
        } else {
            date_day_of_week -= 1;
        }

        if (start_day_of_week == 0) {
            start_day_of_week += 6;
        } else {
            start_day_of_week -= 1;
        }

        //相关数据（日期：09-07 划定日期：08-15）
        String dateStr = dateFormat.format(dateCalendar.getTime());//这一天的日期-> 09-07

        String startDateStr = repeatRule.startDate;//开始的日期-> 08-15

        //1.该日期必须大于等于开始时间
        if (daysBetween(startDateStr, dateStr) > 0) {
            // daysBetween returns start minus date, so a positive value means the date is before
            // the start.
            return have;
        }

        //2.重复有始有终
        //2.1小于结束时间或者永远
        if (repeatRule.endDateType != 1 || daysBetween(repeatRule.endDate, dateStr) >= 0) {
        } else {
            // Only endDateType 1 checks an end date here, and a date equal to endDate still
            // passes; count limits for type 2 are handled per unit below.
            return have;
        }

        // interval is the cycle length in units; for example, num 1 means every second day, week
        // or month.
        int interval = repeatRule.num + 1;
        switch (repeatRule.type) {
            case 0://日
                //相差天数为间隔的整数倍时才返回true
                if (daysBetween(dateStr, startDateStr) % interval != 0) {
                    have =  false;
                    break;
                }
                if (repeatRule.endDateType == 2) {
                    // The day that lies k intervals after the start is occurrence k, counting from
                    // 0, so it is allowed while k is below repeatTimes plus one. With num 1 and
                    // repeatTimes 2, the start, day 2 and day 4 pass, while day 6 gives k 3 and is
                    // rejected.
                    int currentRepeat = daysBetween(dateStr, startDateStr) / (repeatRule.num + 1);
                    if (currentRepeat >= repeatRule.repeatTimes + 1) {
                        have = false;
                        break;
                    }
                }
                have = true;
                break;
            case 1://周
                //按重复次数结束时，统计该日之前已经重复的次数
                if (repeatRule.endDateType == 2) {
                    // count estimates how many occurrences come before this day, so the day is
                    // rejected once repeatTimes plus one occurrences have already happened; flag
                    // is the number of whole cycles since the start week.
                    int numberOfWeeks = weeksBetween(dateStr, startDateStr);//距离周数；
                    int flag = numberOfWeeks / interval;//完整的周期
                    int count = 0;

                    //不足一个周期
                    if (flag <= 0) {
                        // Inside the first cycle, the start week counts only checked weekdays from
                        // the start weekday up to, but not including, this weekday. A later week
                        // of that cycle counts every checked weekday on or after the start
                        // weekday.
                        if (weeksBetween(dateStr, startDateStr) == 0) {//第一周，
                            for (int i : repeatRule.weekCheckList) {
                                if (i < date_day_of_week && i >= start_day_of_week) {
                                    count++;
                                }
                            }
                        } else {//非第一周
                            for (int i : repeatRule.weekCheckList) {
                                if (i < start_day_of_week) continue;
                                count++;
                            }
                        }
                    } else {
                        // Past the first cycle, count2 covers the start week, count3 covers the
                        // checked days of the whole active weeks in between, and count4 covers the
                        // checked days earlier in this week when this week opens a cycle.
                        int count2 = 0;
                        int count3 = 0;
                        int count4 = 0;
                        if (numberOfWeeks % interval == 0) {//周期的第一周
                            for (int i : repeatRule.weekCheckList) {
                                if (i >= start_day_of_week) {
                                    count2++;
                                }
                            }
                            count3 = repeatRule.weekCheckList.size() * (flag - 1);
                            for (int i : repeatRule.weekCheckList) {
                                if (i >= date_day_of_week) continue;
                                count4++;
                            }
                        } else {//周期内的其他周
                            for (int i : repeatRule.weekCheckList) {
                                if (i >= start_day_of_week) {
                                    count2++;
                                }
                            }
                            count3 = repeatRule.weekCheckList.size() * flag;
                            count4 = 0;
                        }
                        count = count2 + count3 + count4;
                    }
                    if (count >= repeatRule.repeatTimes + 1) {
                        have = false;
                        break;
                    }
                }
                // Only weeks that lie a whole number of intervals from the start week are active;
                // with num 1, that means the start week, the week two weeks later, and so on.
                if (weeksBetween(dateStr, startDateStr) % interval != 0) {
                    have =  false;
                    break;
                }
                // Within an active week, the day must be one of the checked weekdays; a null list
                // leaves have false.
                if (repeatRule.weekCheckList != null && repeatRule.weekCheckList.contains(date_day_of_week)) {
                    have = true;
                }
                break;
            case 2:///月
                //按重复次数结束时，统计该日之前已经重复的次数
                if (repeatRule.endDateType == 2) {
                    // Mirrors the week counting, with months in place of weeks and zero-based
                    // month days in place of weekdays.
                    int numberOfMonths = monthsBetween(dateStr, startDateStr);//距离月份数；
                    int flag = numberOfMonths / interval;//完整的周期
                    int count = 0;

                    if (repeatRule.monthType != 1) {
                        //与开始日期同一天：每个完整周期重复一次
                        count = flag;
                    } else if (flag <= 0) {//不足一个周期
                        if (monthsBetween(dateStr, startDateStr) == 0) {//第一个月
                            for (int i : repeatRule.monthCheckList) {
                                if (i < date_day_of_month && i >= start_day_of_month) {
                                    count++;
                                }
                            }
                        } else {//非第一个月
                            for (int i : repeatRule.monthCheckList) {
                                if (i < start_day_of_month) continue;
                                count++;
                            }
                        }
                    } else {
                        int count2 = 0;
                        int count3 = 0;
                        int count4 = 0;
                        if (numberOfMonths % interval == 0) {
                            for (int i : repeatRule.monthCheckList) {
                                if (i >= start_day_of_month) {
                                    count2++;
                                }
                            }
                            count3 = repeatRule.monthCheckList.size() * (flag - 1);
                            for (int i : repeatRule.monthCheckList) {
                                if (i >= date_day_of_month) continue;
                                count4++;
                            }
                        } else {//周期内的其他月份
                            for (int i : repeatRule.monthCheckList) {
                                if (i >= start_day_of_month) {
                                    count2++;
                                }
                            }
                            count3 = repeatRule.monthCheckList.size() * flag;
                            count4 = 0;
                        }
                        count = count2 + count3 + count4;
                    }
                    if (count >= repeatRule.repeatTimes + 1) {
                        have = false;
                        break;
                    }
                }
                // monthsBetween ignores the day, so every day of an active month reaches the
                // checks below.
                if (monthsBetween(dateStr, startDateStr) % interval != 0) {
                    have =  false;
                    break;
                }
                //monthType 1为每月的第 X 天，其他为与开始日期同一天
                if (repeatRule.monthType == 1) {
                    if (repeatRule.monthCheckList != null && repeatRule.monthCheckList.contains(date_day_of_month)) {
                        have = true;
                        break;
                    }
                    // 31 marks the last day and is checked against the real length of this month,
                    // so it matches the 30th of a 30-day month or the last day of February.
                    if (repeatRule.monthCheckList != null && repeatRule.monthCheckList.contains(31)) {
                        if (dateCalendar.get(Calendar.DAY_OF_MONTH) == dateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            have = true;
                            break;
                        }
                    }
                } else {
                    // Matching the start's day of the month means months lacking that day produce
                    // no occurrence; for example, a rule started on the 31st skips 30-day months.
                    if (date_day_of_month == start_day_of_month) {
                        have = true;
                        break;
                    }
                }
        }
        return have;
    }

    /**
     * Takes 0 for Sunday to 6 for Saturday, which is the Calendar weekday minus one as
     * formatDateByType passes it; any other value gives the fallback word.
     */
    public static String weekDayName(int day) {
        switch (day) {
            case 0:
                return "周日";
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
        }
        return "未知";
    }

    /**
     * 关于一件待办事项（待办事项实体类）是否需要显示在今日的天列表中
     */
    public static boolean shouldShowTodo(Context context, Calendar viewCalendar, MemoTodo2 todo, boolean needDone) {

        /*一次性待办的判断*/
        if (todo.repeatType == 0) {
            // DateConverter turns the stored startDate into a Date, which is then formatted into
            // the same string form as the viewed day so that daysBetween can compare them.
            String todoDateStr = dateFormat.format(DateConverter.toDate(todo.startDate));

            //查看的是今天
            if (daysBetween(dateFormat.format(viewCalendar.getTime()), dateFormat.format(new Date())) == 0) {

                // When today is viewed, a one-off item dated after today is hidden; one dated
                // today or earlier goes on to the completion checks below.
                if (daysBetween(dateFormat.format(viewCalendar.getTime()), todoDateStr) < 0) {
                    return false;
                }



                //检测今日还是往后，状态都根据今日来
                ArrayList<MemoTodoRecord2> memoTodoRecordsByTodo = DatabaseManager.getInstance().getMemoTodoRecordsByTodo(todo.id);

                // complete means a completion row falls on the viewed day; empty means the item
                // has no completion row at all.
                boolean complete = false;
                boolean empty = true;  //判断是否还在初始状态未开始

                if (memoTodoRecordsByTodo != null && memoTodoRecordsByTodo.size() > 0) {
                    empty = false;

                    for (MemoTodoRecord2 todoRecord : memoTodoRecordsByTodo) {
                        if (daysBetween(todoRecord.excuteDate, dateFormat.format(viewCalendar.getTime())) == 0) {
                            complete = true;
                        }
                    }
                }

                // status reflects whether any completion row exists, not only one for the viewed
                // day.
                if (empty) {
                    todo.status = 0;
                } else {
                    todo.status = 1;
                }

                // If any completion row exists, needDone true hides the item; otherwise the item
                // shows only when it was completed on the viewed day, so an item completed on an
                // earlier day no longer shows today.
                if (!empty) {
                    //已有完成记录
                    if (needDone) {
                        return false;
                    } else {
                        return complete;
                    }
                }

                //没有完成记录，按照未完成判断
                if (daysBetween(dateFormat.format(viewCalendar.getTime()), todoDateStr) >= 0) {
                    // With no completion rows the item shows, because its date has already been
                    // checked to be today or earlier.
                    return true;
                }

                return false;
            } else {
                //查看的不是今天
                //如果该待办事项终于有它的一天了
                if (daysBetween(dateFormat.format(viewCalendar.getTime()), todoDateStr) == 0) {
                    //待办日期在今日之后
                    if (daysBetween(dateFormat.format(new Date()), todoDateStr) < 0) {
                        // For any day other than today, a one-off item shows only on its own date,
                        // and only when that date is after today; past dates fall through to
                        // return false.
                        boolean complete = false;
                        boolean empty = true;

                        //获取该待办的完成记录
                        ArrayList<MemoTodoRecord2> memoTodoRecordsByTodo = DatabaseManager.getInstance().getMemoTodoRecordsByTodo(todo.id);


                        if (memoTodoRecordsByTodo != null && memoTodoRecordsByTodo.size() > 0) {
                            empty = false;
                            for (MemoTodoRecord2 todoRecord : memoTodoRecordsByTodo) {
                                if (daysBetween(todoRecord.excuteDate, dateFormat.format(viewCalendar.getTime())) == 0) {
                                    complete = true;
                                }
                            }
                        }

                        if (empty) {
                            todo.status = 0;
                        } else {
                            todo.status = 1;
                        }

                        if (!empty) {
                            //已有完成记录
                            if (needDone) {
                                return false;
                            } else {
                                return complete;
                            }
                        }

                        //没有完成记录，按照未完成判断
                        if (daysBetween(dateFormat.format(viewCalendar.getTime()), todoDateStr) == 0
                                && daysBetween(dateFormat.format(new Date()), todoDateStr) < 0) {
                            // Repeats both conditions already tested above, so reaching this point
                            // returns true.
                            return true;
                        }
                    }

                }
            }
        }

        /*循环待办的判断*/
        if (todo.repeatType == 1) {
            //该日期是否符合重复规则
            RepeatRule repeatRule = JSON.parseObject(todo.repeatRule, RepeatRule.class);
            // Repeating to-dos store their rule as JSON text, and the viewed day must satisfy
            // isRepeatDay before any completion rows are looked up.
            if (isRepeatDay(viewCalendar, repeatRule)) {
                // Completion is checked only for the viewed date, so each occurrence of a
                // repeating item is done or not done on its own.
                ArrayList<MemoTodoRecord2> memoTodoRecordsByDate = DatabaseManager.getInstance().getMemoTodoRecordsByDate(todo.id, dateFormat.format(viewCalendar.getTime()));

                //如果list不为空（有完成记录）
                if (memoTodoRecordsByDate != null && memoTodoRecordsByDate.size() > 0) {
                    todo.status = 1;

                    // needDone true hides an occurrence that is already completed; otherwise it
                    // shows with status 1.
                    if (needDone) {
                        return false;
                    }
                    return true;
                }
                //如果list为空（无完成记录）
                else {
                    // Not completed on this date, so it shows with status 0.
                    todo.status = 0;
                    return true;
                }
            }
        }
        // Reached for other repeatType values, for repeating items whose rule excludes the day,
        // and for one-off items that failed the checks above.
        return false;
    }

    /**
     * A string that does not fit dateFormat yields the current moment rather than an error.
     */
    public static Date parseDate(String date) {
        Date result = new Date();
        try {
            result = dateFormat.parse(date);
        } catch (ParseException e) {
           //ignore
        }
        return result;
    }

    /**
     * Uses its own date-time pattern, separate from dateFormat; an empty or unparseable string
     * yields the current moment.
     */
    public static Date parseDateTime(String s) {
        if (TextUtils.isEmpty(s)) {
            return new Date();
        }
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sf.parse(s);
        } catch (Exception ignored) {
        }
        return new Date();
    }
}
