/*
 * Public-field holder for one task card: status code, progress counts, titles, coin reward, icon
 * and flags, with no methods or checks.
 */
package com.jalvazo.bbwy.data.bean;

public class CommonTask {
    public int status; //任务状态：3未开始，2进行中，1已完成，0未激活
    //普通：1/1，邀请：1/2
    public int doneCount;
    public String bigTitle;
    public String smallTitle;
    public int coins;
    public int isDouble; //双倍金币是否开启：0.未开启，1已开启 (双倍金币模式)
    public int taskType;
    public int taskId;
    public int upCount;
    public int inviterUserNum;
    public int seconds;
    public String iconUrl;
    public int isSport;
}
