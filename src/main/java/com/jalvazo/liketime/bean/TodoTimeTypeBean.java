package com.jalvazo.liketime.bean;

/**
 * A time-type row of the todo home: type 0 today, 1 tomorrow, 4 the add-group entry;
 * number is the count of todos due (-1 for the add entry).
 */
public class TodoTimeTypeBean {
    public int type;
    public String title;
    public int number;

    public TodoTimeTypeBean(int type, String title, int number) {
        this.type = type;
        this.title = title;
        this.number = number;
    }
}
