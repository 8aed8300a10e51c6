/*
 * Holds one commemorative date card: text, background settings, a target date stored as a string,
 * repeat and card types, a sync value and a sort order. Its data sits in public fields that the
 * getters and setters read and write directly. Serializable lets a DecDay be passed whole wherever
 * Java serialization is used.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * 纪念日
 */
public class DecDay implements Serializable{
    /**
     * A fixed serialVersionUID keeps objects serialized earlier readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;


    /**
     * id is a primitive long, so a DecDay that has not been assigned an id holds 0, not null.
     */
    public long id;//表自身ID
    public String title;
    public String content;
    public String bgColor;//背景颜色
    public String bgContent;//背景内容
    public int bgType;//背景类型
    public String targetDate;//目标日期
    public int repeatType;//重复日期类型
    public int viewType;
    public int cardType;//卡片类型

    public  int sync;
    /**
     * The initializer runs for both constructors, but the full constructor then overwrites it with
     * its orderNum argument.
     */
    public int orderNum = 10000;//排序值

    /**
     * The no-argument constructor leaves every string null and every int at 0, except orderNum at
     * 10000.
     */
    public DecDay() {
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgContent() {
        return bgContent;
    }

    public int getBgType() {
        return bgType;
    }

    public int getCardType() {
        return cardType;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public int getSync() {
        return sync;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getTitle() {
        return title;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgContent(String bgContent) {
        this.bgContent = bgContent;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The parameters are assigned in the order they are declared; passing repeatType and cardType
     * in the wrong places compiles anyway, since both are int.
     */
    public DecDay(long id, String title, String content, String bgColor, String bgContent, int bgType, String targetDate, int repeatType, int cardType, int sync, int orderNum) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.bgColor = bgColor;
        this.bgContent = bgContent;
        this.bgType = bgType;
        this.targetDate = targetDate;
        this.repeatType = repeatType;
        this.cardType = cardType;
        this.sync = sync;
        this.orderNum = orderNum;
    }
}
