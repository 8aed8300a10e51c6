/*
 * Public-field holder for the consecutive sign-in count and current day.
 */
package com.jalvazo.bbwy.data.bean;

public class SignTask {
    public int signDays; //连续签到天数
    public int currentDay; //当天第几天
}
