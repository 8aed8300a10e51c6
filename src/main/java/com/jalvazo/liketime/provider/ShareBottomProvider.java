/*
 * Fills the bottom strip of a shared image with today's date and weekday name. It reads the
 * current time on each bind and ignores the bound TimePlanHolder.
 */
package com.jalvazo.liketime.provider;

import android.annotation.SuppressLint;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.footer.TimePlanHolder;
import com.jalvazo.liketime.util.TodoDateUtil;

import java.util.Calendar;

public class ShareBottomProvider extends LayoutItemProvider<TimePlanHolder> {

    public ShareBottomProvider() {
        super(R.layout.item_share_bottom);
    }


    @SuppressLint("CheckResult")
    @Override
    public void bind(RecyclerViewHolder holder, TimePlanHolder data) {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 gives a 0-based index
        // where Sunday is 0.
        int mWay = c.get(Calendar.DAY_OF_WEEK);

        holder.setText(R.id.date, TodoDateUtil.formatDate(c.getTime()));
        holder.setText(R.id.week, TodoDateUtil.weekDayName(mWay - 1));

    }
}
