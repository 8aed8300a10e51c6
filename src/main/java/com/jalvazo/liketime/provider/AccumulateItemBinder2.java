/*
 * Binds one row of per-sub-type totals, looking the sub type up through DatabaseManager unless the
 * id is -1. The bar scale and percentage use firstMinutes and totalMinutes, which the owner sets
 * before binding.
 */
package com.jalvazo.liketime.provider;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.util.DateFormatUtil;

/**
 * One sub type's total of a range (the accumulate's typeId holds the sub type id, -1 for none):
 * title and bar in its colour, minutes, the bar against the first row (firstMinutes) and the share of
 * totalMinutes.
 */
public class AccumulateItemBinder2 extends LayoutItemProvider<RecordAccumulate> {
    private int firstMinutes;
    private int totalMinutes;

    public AccumulateItemBinder2() {
        super(R.layout.item_record_analysis);
    }

    public void setFirstMinutes(int firstMinutes) {
        this.firstMinutes = firstMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    @Override
    public void bind(RecyclerViewHolder holder, RecordAccumulate item) {
        RecordSubType subType = item.getTypeId() == -1 ? null : DatabaseManager.getInstance().getRecordSubType(item.getTypeId());
        TextView name = holder.getView(R.id.tv_type_name);
        if (subType != null) {
            name.setText(subType.getTitle());
            // The sub type colour is stored as a string and parsed here; for example, "#FF0000"
            // tints the name red.
            name.setTextColor(Color.parseColor(subType.getColor()));
        } else {
            name.setText("无子分类");
            name.setTextColor(0xffbbbbbb);
        }
        holder.setText(R.id.tv_interval, DateFormatUtil.formatMinutesChinese(item.getTotalMinites()));
        holder.setText(R.id.tv_percent, totalMinutes > 0 ? DateFormatUtil.formatPercent(totalMinutes, item.getTotalMinites()) : "");
        ProgressBar bar = holder.getView(R.id.progress_bar);
        // firstMinutes is the full length of the bar. With firstMinutes 90, a 30-minute row fills
        // a third, and the floor of 1 keeps a zero value valid.
        bar.setMax(Math.max(firstMinutes, 1));
        bar.setProgress(item.getTotalMinites());
        // The bar copies the name colour, so it is grey when no sub type applies.
        bar.setProgressTintList(ColorStateList.valueOf(name.getCurrentTextColor()));
    }
}
