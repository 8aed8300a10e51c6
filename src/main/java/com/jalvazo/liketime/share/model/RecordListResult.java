/*
 * Serializable carrier of record list results: a success flag, the record list, timeline pieces
 * and newly loaded records, each list starting empty rather than null.
 */
package com.jalvazo.liketime.share.model;

import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.TimeLinePice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordListResult implements Serializable {
    private static final long serialVersionUID = 5103015586016340666L;
    public boolean isSuccess;
    public List<Record> mRecordList = new ArrayList<Record>();
    public List<TimeLinePice> mTimeLinePiceList = new ArrayList<TimeLinePice>();
    public List<Record> newLoadRecordList = new ArrayList<Record>();
}
