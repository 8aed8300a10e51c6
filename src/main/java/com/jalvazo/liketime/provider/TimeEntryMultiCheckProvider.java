/*
 * Binds per-category time totals as always-checked coloured tags, each with its duration and, when
 * count is set, its share of count as a percentage. There is no click handling or selection state.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.TimeEntry;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.view.TagView;

public class TimeEntryMultiCheckProvider extends LayoutItemProvider<TimeEntry> {
    /**
     * Denominator for formatPercent; at 0, only the duration is shown.
     */
    private int count = 0;

    public TimeEntryMultiCheckProvider(Context context) {
        super(R.layout.item_time_entry_muilty_check);
    }

    /**
     * Integer per-mille then split: 30 of 400 gives 30000/400 = 75, shown as "7.5%".
     */
    public static String formatPercent(int totalTime, int selectedTime) {
        int per = (selectedTime * 1000 / totalTime);
        String strPer = (per / 10) + "." + (per % 10) + "%";
        return strPer;
    }

    @Override
    public void bind( final RecyclerViewHolder holder, final TimeEntry data) {
        TagView tagView = (TagView) holder.getView(R.id.tv_name);
        tagView.setNeedDrawCheckCircle(false);
        tagView.setTag(data);
        tagView.setText(data.getRecordType().getTypeName());
        tagView.setMainColor(data.getRecordType().getTypeColor());
        TextView textView = (TextView) holder.getView(R.id.tv_totaltime);
        // Every tag is checked unconditionally, as this provider has no selection map.
        tagView.setChecked(true);
        if (count != 0) {
            textView.setText(DateFormatUtil.formatMinutesChinese(data.getTotalMinite()) + "    " + formatPercent(count, data.getTotalMinite()));
        } else
            textView.setText(DateFormatUtil.formatMinutesChinese(data.getTotalMinite()));
    }

    /**
     * Must be called before the rows bind for the percentages to reflect the new value.
     */
    public void setCount(int count) {
        this.count = count;
    }

}
