/*
 * Serializable holder for one to-do entry: its group, text, status, ordering, string timestamps,
 * repeat and end-condition settings, and display options such as icon, note visibility and note
 * size. Every value lives in a public field, and the getters and setters read and write that field
 * directly, so callers may use either route. The full constructor fills every field except
 * memoTodoGroup, which only direct field assignment can set.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

public class MemoTodo implements Serializable{

    /**
     * A fixed serialVersionUID lets Java read streams written before fields were added or removed,
     * because it compares this declared value rather than one computed from the class layout.
     */
    private static final long serialVersionUID = -1L;

    /**
     * groupId and the memoTodoGroup reference are separate fields, and nothing in this class keeps
     * them consistent.
     */
    public long groupId;
    public long id;
    public String content;
    public String detail;
    public int status;
    public int orderNum;
    /**
     * All dates and times are plain strings, so their format is whatever the writer chose; nothing
     * here parses or checks them.
     */
    public String createDate;
    public String updateDate;
    public String startDate; // 开始时间
    public int priority;// 重要性
    public String color; //颜色
    public int repeatType;
    public String repeatRule;//循环规则
    public String excuteDate;
    /**
     * The three condition values are stored independently; the class does not tie the count or the
     * minutes to the chosen type.
     */
    public int conditionsType;//条件结束类型
    public int conditionsTimes;//条件次数
    public int conditionsMinite;//条件时间

    public String icon; //图标
    /**
     * active and showNote are ints rather than booleans, so any integer may be stored.
     */
    public int active; // 是否激活
    public String areaStartTime; //时间段开始时间
    public String areaEndTime; //时间段结束时间
    public int completeDay; //完成天数
    public int showNote; //是否显示笔记
    public int noteSize; //笔记大小
    /**
     * When set, this reference is serialized along with the entry, and serialization throws
     * NotSerializableException unless MemoTodoGroup is itself Serializable.
     */
    public MemoTodoGroup memoTodoGroup;

    /**
     * Each getter returns its field unchanged; none copies, trims or validates the value.
     */
    public int getActive() {
        return active;
    }

    public String getAreaEndTime() {
        return areaEndTime;
    }

    public String getAreaStartTime() {
        return areaStartTime;
    }

    public String getColor() {
        return color;
    }

    public int getCompleteDay() {
        return completeDay;
    }

    public int getConditionsMinite() {
        return conditionsMinite;
    }

    public int getConditionsTimes() {
        return conditionsTimes;
    }

    public int getConditionsType() {
        return conditionsType;
    }
    

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetail() {
        return detail;
    }

    public String getExcuteDate() {
        return excuteDate;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getNoteSize() {
        return noteSize;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getPriority() {
        return priority;
    }
    public String getRepeatRule() {
        return repeatRule;
    }
    public int getRepeatType() {
        return repeatType;
    }

    public int getShowNote() {
        return showNote;
    }
    

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Each setter accepts any value, including null for the String fields, and stores it
     * unchanged.
     */
    public void setActive(int active) {
        this.active = active;
    }

    public void setAreaEndTime(String areaEndTime) {
        this.areaEndTime = areaEndTime;
    }

    public void setAreaStartTime(String areaStartTime) {
        this.areaStartTime = areaStartTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompleteDay(int completeDay) {
        this.completeDay = completeDay;
    }

    public void setConditionsMinite(int conditionsMinite) {
        this.conditionsMinite = conditionsMinite;
    }

    public void setConditionsTimes(int conditionsTimes) {
        this.conditionsTimes = conditionsTimes;
    }

    public void setConditionsType(int conditionsType) {
        this.conditionsType = conditionsType;
    }
    

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNoteSize(int noteSize) {
        this.noteSize = noteSize;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setShowNote(int showNote) {
        this.showNote = showNote;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Leaves numeric fields at zero and string and object fields null.
     */
    public MemoTodo() {
    }

    /**
     * Takes id before groupId, which is the reverse of the field declaration order, so positional
     * arguments must follow this parameter list. memoTodoGroup is left null.
     */
    public MemoTodo(long id, long groupId, String content, String detail, int status, int orderNum, String createDate, String updateDate, String startDate, int priority, String color, int repeatType, String repeatRule, String excuteDate, int conditionsType, int conditionsTimes, int conditionsMinite, String icon, int active, String areaStartTime, String areaEndTime, int completeDay, int showNote, int noteSize) {
        this.id = id;
        this.groupId = groupId;
        this.content = content;
        this.detail = detail;
        this.status = status;
        this.orderNum = orderNum;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.startDate = startDate;
        this.priority = priority;
        this.color = color;
        this.repeatType = repeatType;
        this.repeatRule = repeatRule;
        this.excuteDate = excuteDate;
        this.conditionsType = conditionsType;
        this.conditionsTimes = conditionsTimes;
        this.conditionsMinite = conditionsMinite;
        this.icon = icon;
        this.active = active;
        this.areaStartTime = areaStartTime;
        this.areaEndTime = areaEndTime;
        this.completeDay = completeDay;
        this.showNote = showNote;
        this.noteSize = noteSize;
    }

    
}
