/*
 * Mutable summary of one listed task: reward count and price, how many have applied, completed or
 * remain, plus titles. Accessors only read or overwrite fields, and no count is computed from
 * another.
 */
package com.jalvazo.bbwy.data;

public class XswTask {


    /**
     * Counts are long, so they read 0 when unset, and nothing checks that they are non-negative.
     */
    private long appliedNum;
    private long completedNum;
    private String projectName;
    private long remainNum;
    private long rewardNum;
    private double rewardPrice;
    private long taskId;
    private String taskTitle;
    /**
     * Only the display text of the type is kept here; unlike XswMyTask, there is no numeric
     * taskType field.
     */
    private String taskTypeStr;

    public long getAppliedNum() {
        return appliedNum;
    }

    public long getCompletedNum() {
        return completedNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public long getRemainNum() {
        return remainNum;
    }

    public long getRewardNum() {
        return rewardNum;
    }

    public double getRewardPrice() {
        return rewardPrice;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskTypeStr() {
        return taskTypeStr;
    }

    public void setAppliedNum(long appliedNum) {
        this.appliedNum = appliedNum;
    }

    public void setCompletedNum(long completedNum) {
        this.completedNum = completedNum;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRemainNum(long remainNum) {
        this.remainNum = remainNum;
    }

    public void setRewardNum(long rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setRewardPrice(double rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskTypeStr(String taskTypeStr) {
        this.taskTypeStr = taskTypeStr;
    }
}
