/*
 * Plain mutable holder for one task the user has applied for: application and review times, time
 * limits, review status, reward and display texts. Each getter returns its stored field and each
 * setter overwrites it, with no checks, parsing or derived values. Paired fields, such as a limit
 * and its text with a unit, must therefore be filled consistently by whoever populates the object.
 */
package com.jalvazo.bbwy.data;

public class XswMyTask {


    /**
     * Time strings stay as text in the pattern shown. Because that pattern is zero-padded and uses
     * a 24-hour clock, two such strings sort in time order even as plain text; any other
     * arithmetic on them needs parsing first.
     */
    private String applyTime;//任务申请时间，格式为：yyyy-MM-dd HH:mm:ss
    /**
     * Numeric limit with no unit stated here. authTimeLimitStr carries the same limit with its
     * unit, and nothing keeps the two in step.
     */
    private int authTimeLimit;//截图审核规定时间
    private String authTimeLimitStr;//截图审核规定时间含单位
    private String authedRemark;//已提交截图后的任务审核状态显示内容
    /**
     * An int field that is never set reads 0, which under the codes above means approved. An
     * unfilled object therefore looks like a passed review.
     */
    private int authedStatus;//已提交截图后的任务审核状态，0表示审核通过，1表示审核中，2表示已被驳回
    private String authedTime;//截图的提交时间，格式为：yyyy-MM-dd HH:mm:ss
    /**
     * Counterpart of commitTimeLimitstr; as with the review limit, the number and its text are
     * stored independently.
     */
    private int commitTimeLimit;//提交任务截图规定时间（秒）
    private String commitTimeLimitstr;//提交任务截图规定时间含单位（秒）
    private String datetime;//任务状态显示的时间，格式为：yyyy-MM-dd HH:mm:ss
    private String projectName;//项目名称
    /**
     * Identifies the application record, while taskId identifies the task itself. They are
     * separate values, and neither is derived from the other.
     */
    private long recordId;//申请的记录ID
    private double rewardPrice;//单条任务奖励金额
    private String source;//来源
    private String submitTime;//任务截止提交限制时间，格式为：yyyy-MM-dd HH:mm:ss
    private long taskId;//任务ID
    private String taskStatusRemark;//任务状态说明（用户申请任务后将显示如下信息：已完成X比X过审就有奖励哦，请耐心等待）
    private String taskTitle;//任务的奖励标题
    /**
     * Numeric code for the type. taskTypeStr holds display text separately and is not derived from
     * this value.
     */
    private int taskType;//1 日常任务 2 单次任务
    private String taskTypeStr;//任务类型说明
    /**
     * Split on commas to get each address: a value holding two addresses joined by one comma
     * yields two entries, and a single address has no comma.
     */
    private String tipImages;//任务详情的示例图/预览图地址，多个图片以逗号分隔
    private String tipMsg;//任务详情的提示文字

    /**
     * Getters return the field as stored; String fields are null until set.
     */
    public String getApplyTime() {
        return applyTime;
    }

    public int getAuthTimeLimit() {
        return authTimeLimit;
    }

    public String getAuthTimeLimitStr() {
        return authTimeLimitStr;
    }

    public String getAuthedRemark() {
        return authedRemark;
    }

    public int getAuthedStatus() {
        return authedStatus;
    }

    public String getAuthedTime() {
        return authedTime;
    }

    public int getCommitTimeLimit() {
        return commitTimeLimit;
    }

    public String getCommitTimeLimitstr() {
        return commitTimeLimitstr;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getProjectName() {
        return projectName;
    }

    public long getRecordId() {
        return recordId;
    }

    public double getRewardPrice() {
        return rewardPrice;
    }

    public String getSource() {
        return source;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getTaskStatusRemark() {
        return taskStatusRemark;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskTypeStr() {
        return taskTypeStr;
    }

    public String getTipImages() {
        return tipImages;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuthTimeLimit(int authTimeLimit) {
        this.authTimeLimit = authTimeLimit;
    }

    public void setAuthTimeLimitStr(String authTimeLimitStr) {
        this.authTimeLimitStr = authTimeLimitStr;
    }

    public void setAuthedRemark(String authedRemark) {
        this.authedRemark = authedRemark;
    }

    public void setAuthedStatus(int authedStatus) {
        this.authedStatus = authedStatus;
    }

    public void setAuthedTime(String authedTime) {
        this.authedTime = authedTime;
    }

    public void setCommitTimeLimit(int commitTimeLimit) {
        this.commitTimeLimit = commitTimeLimit;
    }

    public void setCommitTimeLimitstr(String commitTimeLimitstr) {
        this.commitTimeLimitstr = commitTimeLimitstr;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setRewardPrice(double rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatusRemark(String taskStatusRemark) {
        this.taskStatusRemark = taskStatusRemark;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeStr(String taskTypeStr) {
        this.taskTypeStr = taskTypeStr;
    }

    public void setTipImages(String tipImages) {
        this.tipImages = tipImages;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
