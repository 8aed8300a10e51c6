package com.jalvazo.liketime.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Repeat rule of a todo, stored as JSON in MemoTodo2.repeatRule. weekCheckList holds weekday
 * indexes (Monday 0 .. Sunday 6), monthCheckList 0-based days of the month.
 */
public class RepeatRule implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public int type;
    public int num;
    public int ruleType;
    public List<Integer> weekCheckList;
    public List<Integer> monthCheckList;
    public int monthType;
    public String startDate;
    public String endDate;
    public int endDateType;
    public int repeatTimes;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
