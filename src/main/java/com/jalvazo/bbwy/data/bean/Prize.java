/*
 * Public-field holder for a draw count, seconds and fragment name.
 */
package com.jalvazo.bbwy.data.bean;

public class Prize {

    public int lotteryCount; //抽奖次数
    //{"lotteryCount":0,"seconds":0,"fragment":"tx"}
    public int seconds;
    public String fragment; //抽奖的图片碎片
}
