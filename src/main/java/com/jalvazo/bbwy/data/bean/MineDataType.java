/*
 * Tags identifying which entry a MineData row stands for.
 */
package com.jalvazo.bbwy.data.bean;

public enum MineDataType {
    WITHDRAW, CUSTOMER_SERVICE, FEED_BACK, DOUBLE_COINS_MODE, MY_BILL, FAQ, FAST_WITHDRAW, FAST_EARN
}
