/*
 * Feeds a ListView with one row per RecordAccumulate, showing a weekday name, a date string and
 * the total minutes. The weekday is not read from the record; each bind rebuilds it from year,
 * month and day with a Calendar. Rows from list_item_week_day_record keep a WeekViewHolder in
 * their tag for reuse.
 */
package com.jalvazo.liketime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.util.DateFormatUtil;

import java.util.Calendar;
import java.util.List;

public class WeekRecordAdapter extends BaseAdapter {

    private final List<RecordAccumulate> records;
    private final Context context;

    public WeekRecordAdapter(Context context, List<RecordAccumulate> records) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekViewHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new WeekViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.list_item_week_day_record, null);
            holder.dayText = (TextView) v.findViewById(R.id.tv_day);
            holder.intervalText = (TextView) v.findViewById(R.id.tv_interval);
            holder.weekDayText = (TextView) v.findViewById(R.id.tv_week_day);
            v.setTag(holder);
        } else {
            holder = (WeekViewHolder) v.getTag();
        }
        // A fresh Calendar starts at the current time and only year, month and day are
        // overwritten; the default lenient calendar rolls an out-of-range day into the next month
        // instead of throwing.
        Calendar calendar = Calendar.getInstance();
        RecordAccumulate accumulate = records.get(position);
        calendar.set(Calendar.YEAR, accumulate.getYear());
        // calendar中月份从0开始，所以我们减1
        calendar.set(Calendar.MONTH, accumulate.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, accumulate.getDay());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6; a
        // Wednesday yields 4 and index 3.
        holder.weekDayText.setText(DateFormatUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        // The date string gets the 1-based month as stored, unlike the Calendar above.
        holder.dayText.setText(DateFormatUtil.formatDateString(accumulate.getYear(), accumulate.getMonth(), accumulate.getDay()));
        holder.intervalText.setText(DateFormatUtil.formatMinutesChinese(accumulate.getTotalMinites()));
        return v;
    }

    static class WeekViewHolder {
        TextView dayText;
        TextView intervalText;
        TextView weekDayText;
    }
}
