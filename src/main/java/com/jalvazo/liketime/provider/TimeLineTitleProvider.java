package com.jalvazo.liketime.provider;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.util.TodoDateUtil;

/**
 * Header row for one date string. Each text view gets formatDateByType with its own selector.
 */
public class TimeLineTitleProvider extends LayoutItemProvider<String> {

    public TimeLineTitleProvider() {
        super(R.layout.provider_time_line_title);
    }

    @Override
    public void bind(RecyclerViewHolder holder, String date) {
        holder.setText(R.id.tv_day, TodoDateUtil.formatDateByType(date, 3));
        holder.setText(R.id.tv_week_day, TodoDateUtil.formatDateByType(date, 0));
        holder.setText(R.id.tv_month_year, TodoDateUtil.formatDateByType(date, 4));
    }

}
