/*
 * Carries one title string; the only constructor always replaces the field's default.
 */
package com.jalvazo.liketime.bean;

public class AddItem {
    public String title = "添加分类";

    public AddItem(String title) {
        this.title = title;
    }
}
