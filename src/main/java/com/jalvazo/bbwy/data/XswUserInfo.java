/*
 * Mutable holder for the user's account profile: phone number, payout account, real name, platform
 * ids and money totals. Getters and setters only read and write the fields.
 */
package com.jalvazo.bbwy.data;

public class XswUserInfo {

    private String account;//用户手机号
    private String alipayAccount;//用户绑定的支付宝账号
    private int cooperationModel;
    /**
     * The current balance and totalEarnedMoney are separate fields. Setting one never updates the
     * other, so whoever fills the object must set both.
     */
    private double earnedMoney;//当前余额
    private String realName;//用户实名信息
    /**
     * The user is identified twice: sdkUserId as text for the connected platform, and userIdCode
     * as a number within this platform.
     */
    private String sdkUserId;//用户对接平台的用户ID
    private double totalEarnedMoney;//累计获得的金额
    private long userIdCode;//用户在平台的UID
    public String getAccount() {
        return account;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public int getCooperationModel() {
        return cooperationModel;
    }

    public double getEarnedMoney() {
        return earnedMoney;
    }

    public String getRealName() {
        return realName;
    }

    public String getSdkUserId() {
        return sdkUserId;
    }

    public double getTotalEarnedMoney() {
        return totalEarnedMoney;
    }

    public long getUserIdCode() {
        return userIdCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setCooperationModel(int cooperationModel) {
        this.cooperationModel = cooperationModel;
    }

    public void setEarnedMoney(double earnedMoney) {
        this.earnedMoney = earnedMoney;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSdkUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }

    public void setTotalEarnedMoney(double totalEarnedMoney) {
        this.totalEarnedMoney = totalEarnedMoney;
    }

    public void setUserIdCode(long userIdCode) {
        this.userIdCode = userIdCode;
    }
}
