// Stand-in for the Moku offer-wall SDK's task item (not served by Maven Central): the fields the app reads.
package com.fendasz.moku.planet.source.bean;

import java.util.List;

public class ClientSampleTaskData {
    private String showName;
    private String cybermoneyName;
    private String showMoney;
    private int surplusNum;
    private String icon;
    private List<Tag> tagNameStr;
    private List<Tag> toCTagNameStr;
    private boolean cpl;
    private boolean easy;
    private int easyTaskType;
    private String url;
    private int taskType;
    private long taskDataId;

    public String getShowName() { return showName; }
    public void setShowName(String showName) { this.showName = showName; }
    public String getCybermoneyName() { return cybermoneyName; }
    public void setCybermoneyName(String cybermoneyName) { this.cybermoneyName = cybermoneyName; }
    public String getShowMoney() { return showMoney; }
    public int getSurplusNum() { return surplusNum; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public List<Tag> getTagNameStr() { return tagNameStr; }
    public void setTagNameStr(List<Tag> tagNameStr) { this.tagNameStr = tagNameStr; }
    public List<Tag> getToCTagNameStr() { return toCTagNameStr; }
    public boolean getCpl() { return cpl; }
    public boolean getEasy() { return easy; }
    public int getEasyTaskType() { return easyTaskType; }
    public String getUrl() { return url; }
    public int getTaskType() { return taskType; }
    public long getTaskDataId() { return taskDataId; }

    public static class Tag {
        private String tagName;

        public String getTagName() { return tagName; }
    }
}
