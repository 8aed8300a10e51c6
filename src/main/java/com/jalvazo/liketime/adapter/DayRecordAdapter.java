/*
 * Feeds a ListView with one row per RecordAccumulate, showing its day of month followed by "日" and
 * its total minutes as text from DateFormatUtil.formatMinutesChinese. Each row inflated from
 * list_item_month_day_record keeps a DayViewHolder in its tag, so a recycled row skips the
 * findViewById lookups.
 */
package com.jalvazo.liketime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.util.DateFormatUtil;

import java.util.List;

public class DayRecordAdapter extends BaseAdapter {

    private final List<RecordAccumulate> records;
    private final Context context;

    public DayRecordAdapter(Context context, List<RecordAccumulate> records) {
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
        // The position doubles as the row id, so ids follow list order and change when records are
        // inserted or removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;
        View v = convertView;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // stored as the tag; otherwise the tag set here is read back.
        if (convertView == null) {
            holder = new DayViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.list_item_month_day_record, null);
            holder.dayText = (TextView) v.findViewById(R.id.tv_day);
            holder.intervalText = (TextView) v.findViewById(R.id.tv_interval);
            v.setTag(holder);
        } else {
            holder = (DayViewHolder) v.getTag();
        }
        RecordAccumulate accumulate = records.get(position);
        // The day is used as stored, so a record with day 5 shows "5日".
        holder.dayText.setText(accumulate.getDay() + "日");
        holder.intervalText.setText(DateFormatUtil.formatMinutesChinese(accumulate.getTotalMinites()));
        return v;
    }

    static class DayViewHolder {
        TextView dayText;
        TextView intervalText;
    }
}
