/*
 * Model of a settings row, filled through the nested Builder: its constructor sets id, title and
 * header, showNext and showSwitch set those flags, and build returns the instance. id, header,
 * icon, highlighted, showNext and showSwitch have no setters. The Builder offers no way to set the
 * icon or highlight, so built items keep -1 and false. Title, the two texts and checked can change
 * later.
 */
package com.miroto.utillibrary.data.model;

/**
 * One row of a settings list: a section header, or an entry with optional texts, icon, arrow and
 * switch. An icon of -1 means none.
 */
public class SettingItem {
    private int id;
    private String title;
    private String subText;
    private String secondaryText;
    private int iconRes = -1;
    private boolean header;
    private boolean checked;
    private boolean highlighted;
    private boolean showNext;
    private boolean showSwitch;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubText() { return subText; }
    public void setSubText(String subText) { this.subText = subText; }
    public String getSecondaryText() { return secondaryText; }
    public void setSecondaryText(String secondaryText) { this.secondaryText = secondaryText; }
    public int getIconRes() { return iconRes; }
    public boolean isHeader() { return header; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isHighlighted() { return highlighted; }
    public boolean isShowNext() { return showNext; }
    public boolean isShowSwitch() { return showSwitch; }

    public static class Builder {
        /**
         * One item per builder, returned by build without copying, so calling a builder method
         * after build also changes the built item.
         */
        private final SettingItem item = new SettingItem();

        public Builder(int id, String title, boolean header) {
            item.id = id;
            item.title = title;
            item.header = header;
        }

        public Builder showNext(boolean showNext) { item.showNext = showNext; return this; }
        public Builder showSwitch(boolean showSwitch) { item.showSwitch = showSwitch; return this; }

        public SettingItem build() {
            return item;
        }
    }
}
