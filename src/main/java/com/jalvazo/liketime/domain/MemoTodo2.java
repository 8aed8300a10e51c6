/*
 * Serializable holder with the same first seventeen fields as MemoTodo, from groupId to
 * conditionsMinite, plus a memoTodoGroup reference. It lacks MemoTodo's icon, activation,
 * time-area, completion-day and note fields. MemoTodo2Dao maps it to the memotodo2 table: the full
 * constructor takes values in that table's column order, and the DAO's readEntity relies on this
 * order.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

public class MemoTodo2 implements Serializable{

    /**
     * This has the same fixed value as MemoTodo's, but Java serialization also checks the class
     * name, so the two classes cannot read each other's streams.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Each field except memoTodoGroup backs one column of memotodo2. String fields may be null,
     * matching the nullable TEXT columns, while the long and int fields back NOT NULL columns.
     */
    public long groupId;
    public long id;
    public String content;
    public String detail;
    public int status;
    public int orderNum;
    public String createDate;
    public String updateDate;
    public String startDate; // 开始时间
    public int priority;// 重要性
    public String color; //颜色
    public int repeatType;
    public String repeatRule;//循环规则
    public String excuteDate;
    public int conditionsType;//条件结束类型
    public int conditionsTimes;//条件次数
    public int conditionsMinite;//条件时间

    /**
     * Not a column: MemoTodo2Dao neither reads nor writes it, so it stays null after a load unless
     * set directly.
     */
    public MemoTodoGroup memoTodoGroup;

    /**
     * The accessors only read or write the matching field. MemoTodo2Dao calls them when it binds
     * statements and refills existing instances.
     */
    public String getColor() {
        return color;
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

    public long getId() {
        return id;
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

 
    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

  
    public void setColor(String color) {
        this.color = color;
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

    public void setId(long id) {
        this.id = id;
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
     * Leaves numbers at zero and references null.
     */
    public MemoTodo2() {
    }

  /**
   * The parameter order is id, groupId, content and so on through conditionsMinite, the same order
   * in which MemoTodo2Dao.readEntity passes cursor columns 0 to 16. Reordering same-typed
   * parameters here would silently swap their values on every load.
   */
  public MemoTodo2(long id, long groupId, String content, String detail, int status, int orderNum, String createDate,
        String updateDate, String startDate, int priority, String color, int repeatType, String repeatRule,
        String excuteDate, int conditionsType, int conditionsTimes, int conditionsMinite) {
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
}

   
}
