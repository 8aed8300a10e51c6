/*
 * A Bmob cloud object with public fields for ordering, text, an image URL, a title and a target
 * date.
 */
package com.jalvazo.liketime.bean;

import cn.bmob.v3.BmobObject;

public class DayCardBean extends BmobObject {
    public int orderNum;
    public String content;
    public String imgUrl;
    public String title;
    public String targetDate;
}
