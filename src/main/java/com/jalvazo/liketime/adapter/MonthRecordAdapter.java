/*
 * Feeds a ListView with one row per RecordAccumulate, showing its month followed by "月" and its
 * total minutes formatted by DateFormatUtil.formatMinutesChinese. Each row comes from
 * list_item_year_month_record and keeps a MonthViewHolder in its tag, so recycled rows skip the
 * findViewById calls.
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

public class MonthRecordAdapter extends BaseAdapter {

    private final List<RecordAccumulate> records;
    private final Context context;

    public MonthRecordAdapter(Context context, List<RecordAccumulate> records) {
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
        // Row ids are positions, so they shift when records are added or removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthViewHolder holder;
        View v = convertView;
        // Only a new row is inflated and tagged; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            holder = new MonthViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.list_item_year_month_record, null);
            holder.dayText = (TextView) v.findViewById(R.id.tv_day);
            holder.intervalText = (TextView) v.findViewById(R.id.tv_interval);
            v.setTag(holder);
        } else {
            holder = (MonthViewHolder) v.getTag();
        }
        RecordAccumulate accumulate = records.get(position);
        // The month is used as stored, so month 3 shows "3月"; the holder field named dayText
        // carries this month label.
        holder.dayText.setText(accumulate.getMonth() + "月");
        holder.intervalText.setText(DateFormatUtil.formatMinutesChinese(accumulate.getTotalMinites()));
        return v;
    }

    static class MonthViewHolder {
        TextView dayText;
        TextView intervalText;

    }
}
