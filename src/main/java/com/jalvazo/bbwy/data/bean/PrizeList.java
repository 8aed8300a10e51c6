/*
 * Public-field holder for one draw slot: position, fragment and reward.
 */
package com.jalvazo.bbwy.data.bean;

public class PrizeList { // 当前抽奖信息

    public int position;
    public String fragment;
    public int coins;
    public int type; //1金币 2现金
    public int taskId;
    public int taskType;
}
