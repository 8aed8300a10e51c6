package com.jalvazo.bbwy.data.bean;

/**
 * status uses the same 3/2/1/0 scale as CommonTask. The sample quotes its numbers, e.g. "5", so
 * parsing has to turn strings into these ints.
 */
public class RandomCoins { //随机红包
    public int taskId;
    public int taskType;
    public int coins;
    public int position;
    public int status;
    public int doubleCoinsEnable; //双倍金币是否开启 0.未开启 1.已开启
    /*{
        "position":"5",
        "coins":"3",
        "taskId":"111",
        "taskType":"11"
    }
     */
}

/*
{
  "taskId" : "111",  // 任务Id
  "taskType" : "11",  //任务类型，见任务配置
  "coins" : "3",  //任务随机后奖励的金币数
  "position" : "5", // 位置
  "status" :"0" 3未开始，2进行中，1已完成 0未激活
  "doubleCoinsEnable": 0 || 1, // 0.未开启 1.已开启
}
 */
