/*
 * Extends the Bmob user type with profile fields and account numbers: a nickname, an openId and an
 * avatar URL, boxed Integer fields for nuts, growth value, backup times and VIP type, and a VIP
 * end date. Every field is private and is reached only through a matching getter and setter, and
 * none of the setters validates or converts its argument.
 */
package com.jalvazo.liketime.bean;

import cn.bmob.v3.BmobUser;

public class MemoUserBean extends BmobUser {
    private String nickname;
    private String openId;
    private String avatarUrl;
    /**
     * The numbers are boxed Integer, so a field never set reads as null, and unboxing it to int
     * without a check throws NullPointerException.
     */
    private Integer nuts;
    private Integer growthValue;
    private Integer backUpTimes;
    private Integer vipType;
    /**
     * Kept as a plain string with no parsing here, so whatever date text the caller sets is stored
     * as given.
     */
    private String vipEndDate;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getBackUpTimes() {
        return backUpTimes;
    }

    public Integer getGrowthValue() {
        return growthValue;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getNuts() {
        return nuts;
    }

    public String getOpenId() {
        return openId;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public Integer getVipType() {
        return vipType;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackUpTimes(Integer backUpTimes) {
        this.backUpTimes = backUpTimes;
    }

    public void setGrowthValue(Integer growthValue) {
        this.growthValue = growthValue;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNuts(Integer nuts) {
        this.nuts = nuts;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }
}
