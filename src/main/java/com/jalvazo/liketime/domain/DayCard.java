/*
 * Plain Serializable entity with public fields and matching getters and setters; it holds no
 * logic.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "DayCard" (see DayCardDao).
 */
public class DayCard implements Serializable {

    /**
     * Fixed, so serialized DayCard objects stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public Long id;
    public String title;
    public String content;
    public String imgUrl;
    /**
     * Kept as text; DateConverter turns entity date strings into Date and back.
     */
    public String targetDate;
    public int orderNum;

    /**
     * Leaves every object field null and orderNum at 0.
     */
    public DayCard() {
    }

    public DayCard(Long id, String title, String content, String imgUrl, String targetDate, int orderNum) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.targetDate = targetDate;
        this.orderNum = orderNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
