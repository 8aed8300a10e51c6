package com.jalvazo.liketime.provider;

import android.content.Context;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.util.DateUtils;

/**
 * Header for a date string. Each view shows a different part chosen by the formatDate part
 * number, so these numbers must match DateUtils.formatDate(String, int).
 */
public class NoteHeaderProvider extends LayoutItemProvider<String> {

    public NoteHeaderProvider(Context context) {
        super(R.layout.provider_note_header);
    }

    @Override
    public void bind(final RecyclerViewHolder holder, String bean) {
        holder.setText(R.id.tv_day, DateUtils.formatDate(bean, 1));
        holder.setText(R.id.tv_month, DateUtils.formatDate(bean, 2));
        holder.setText(R.id.tv_year, DateUtils.formatDate(bean, 4));
        holder.setText(R.id.tv_week, DateUtils.formatDate(bean, 0));
        holder.setText(R.id.tv_time, DateUtils.formatDate(bean, 3));
    }

}
