/*
 * Detects and resolves time overlaps between a record and the other records stored for the same
 * day. Both methods load that day's records through DatabaseManager, skip the record being edited
 * when createNew is false by matching recordId, and compare start and end times as strings, so all
 * times must share one fixed-width format for string order to equal clock order. hasConflict only
 * reports whether an overlap exists and stops at the first one. trimConflicts rewrites each
 * overlapping neighbour in the database by shortening, deleting or splitting it, so the given span
 * owns its interval.
 */
package com.jalvazo.liketime.util;

import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Record;

import java.util.ArrayList;

/*
* 处理生活记录冲突的工具类
* */
public class RecordConflicts {
    //判断两段时间是否有冲突
    public static boolean hasConflict(Record record, boolean createNew, long recordId) {
        ArrayList<Record> records = DatabaseManager.getInstance().getRecordsEndOrdered(record.getYear(), record.getMonth(), record.getDay());
        String start = record.getStartTime();
        String end = record.getEndTime();
        for (int i = 0; i < records.size(); i++) {
            if (!createNew) {    //如果不是新建的话，跳过记录本身，是新建的话就直接执行下面的判断逻辑（没有这个条件的话，因为数据库中已经有record了，都无法进行合法性检测了）
                if (recordId == records.get(i).getRecordId()) {
                    continue;
                }
            }
            String currentStart = records.get(i).getStartTime();
            String currentEnd = records.get(i).getEndTime();
            // Spans act as half-open intervals [start, end), so touching edges are not a conflict:
            // a new 09:00-10:00 against a stored 10:00-11:00 fails all three tests.
            if (start.compareTo(currentStart) >= 0 && start.compareTo(currentEnd) < 0) {    //情况一：开始时间落入了已有SE之间。
                return true;
            } else if (end.compareTo(currentStart) > 0 && end.compareTo(currentEnd) <= 0) {  //情况二：结束时间落入了已有SE之间。
                return true;
            } else if (start.compareTo(currentStart) <= 0 && end.compareTo(currentEnd) >= 0) { //情况三：完全盖住了过去的该时间段。
                return true;
            }
        }
        return false;
    }

    //冲突后裁剪
    public static void trimConflicts(Record record, boolean createNew, long recordId) {
        ArrayList<Record> records = DatabaseManager.getInstance().getRecordsEndOrdered(record.getYear(), record.getMonth(), record.getDay());
        String start = record.getStartTime();
        String end = record.getEndTime();
        for (int i = 0; i < records.size(); i++) {
            if (!createNew) {
                if (recordId == records.get(i).getRecordId()) {
                    continue;
                }
            }
            String currentStart = records.get(i).getStartTime();
            String currentEnd = records.get(i).getEndTime();
            //情况一：该SE的起点在该段记录之中
            if (currentStart.compareTo(start) >= 0 && currentStart.compareTo(end) < 0) {
                if (currentEnd.compareTo(end) > 0) {    //情况一:该SE超出了该段的右侧部分
                    // The stored span starts inside the new one and runs past its end, so only its
                    // head is cut: a stored 09:30-11:00 against a new 09:00-10:00 becomes
                    // 10:00-11:00.
                    records.get(i).setStartTime(end);
                    DatabaseManager.getInstance().updateRecord(records.get(i));
                } else {     //情况二：该SE直接被完全包含，删去
                    DatabaseManager.getInstance().deleteRecord(records.get(i).getRecordId());
                }
            }

            //情况二：该SE的终点在该段记录之中
            else if (currentEnd.compareTo(start) > 0 && currentEnd.compareTo(end) <= 0) {
                if (currentStart.compareTo(start) < 0) {    //情况一：该SE超出了该段的左侧部分
                    // Mirror case: a stored 08:00-09:30 against a new 09:00-10:00 keeps its head
                    // and becomes 08:00-09:00.
                    records.get(i).setEndTime(start);
                    DatabaseManager.getInstance().updateRecord(records.get(i));
                } else {    //情况二：该SE直接被完全包含，删去
                    DatabaseManager.getInstance().deleteRecord(records.get(i).getRecordId());
                }
            }

            //情况三：完全把该SE拆开了
            else if (currentStart.compareTo(start) < 0 && currentEnd.compareTo(end) > 0) {
                // The new span sits strictly inside the stored one, so the stored row is deleted
                // and two pieces are inserted from the same object. currentEnd was read before the
                // first setter, which is what lets the tail be restored: a stored 08:00-12:00
                // against a new 09:00-10:00 gives 08:00-09:00 and 10:00-12:00.
                DatabaseManager.getInstance().deleteRecord(records.get(i).getRecordId());
                records.get(i).setEndTime(start);
                DatabaseManager.getInstance().insertRecord(records.get(i));
                records.get(i).setStartTime(end);
                records.get(i).setEndTime(currentEnd);
                DatabaseManager.getInstance().insertRecord(records.get(i));
            }

            //情况四：该段记录完全把该SE包含了
            else if (currentStart.compareTo(start) >= 0 && currentEnd.compareTo(end) <= 0) {
                DatabaseManager.getInstance().deleteRecord(records.get(i).getRecordId());
            }
        }
    }
}
