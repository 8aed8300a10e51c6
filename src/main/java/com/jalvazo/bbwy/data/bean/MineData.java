/*
 * Public-field row model for a list entry: type tag, texts, icon resource and display flags.
 */
package com.jalvazo.bbwy.data.bean;

public class MineData {
    public MineDataType type;
    public String title;
    public String desc;
    public boolean checked;
    public int imageResource;
    public boolean showDivider;
    public boolean showSwitchCheck;
}
