package com.jalvazo.bbwy.data.bean;

public class SignInfo {

    public int taskId;
    public int taskType;
    public int signDay;
    public int coins;
    /**
     * isSign and isDouble are 0/1 ints, not booleans. Test them against 1.
     */
    public int isSign;//0为未签到， 1为今日已签到
    public int isDouble; //双倍金币是否开启：0.未开启，1已开启 (双倍金币模式)
    public int status; //任务状态：3未开始，2进行中，1已完成，0未激活
/*
    {
        "taskId":"101",
        "signDay":"1",
        "coins":"1"
    }
*/
}
