/*
 * Binds one row of per-type totals. The type comes from the item or, failing that, from
 * DatabaseManager by typeId, and its colour tints both the name and the bar. The owner must set
 * maxValue and totalValue before binding, because every row reads them for its bar scale and its
 * percentage.
 */
package com.jalvazo.liketime.provider;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.util.DateFormatUtil;

/**
 * One type's total of a period: name and bar in the type colour, minutes, the bar against the largest
 * total (maxValue) and the share of all minutes (totalValue). A tap reports the row position.
 */
public class AccumulateItemBinder extends LayoutItemProvider<RecordAccumulate> {
    private int maxValue;
    private int totalValue;
    private ItemClickListener listener;

    public AccumulateItemBinder() {
        super(R.layout.item_record);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, RecordAccumulate item) {
        RecordType type = item.getRecordType();
        if (type == null) type = DatabaseManager.getInstance().getRecordType(item.getTypeId());
        TextView name = holder.getView(R.id.tv_type_name);
        // When no type is found, the row shows a fixed name in grey. The bar tint copies the name
        // colour, so the bar turns grey too.
        if (type != null) {
            name.setText(type.getTypeName());
            name.setTextColor(type.getTypeColor());
        } else {
            name.setText("未记录");
            name.setTextColor(0xffbbbbbb);
        }
        holder.setText(R.id.tv_interval, DateFormatUtil.formatMinutesChinese(item.getTotalMinites()));
        // The percentage stays blank while totalValue is 0.
        holder.setText(R.id.tv_percent, totalValue > 0 ? DateFormatUtil.formatPercent(totalValue, item.getTotalMinites()) : "");
        ProgressBar bar = holder.getView(R.id.progress_bar);
        // The max is at least 1, so a zero maxValue still gives a valid scale. For example,
        // maxValue 120 and a 60-minute total fill half the bar.
        bar.setMax(Math.max(maxValue, 1));
        bar.setProgress(item.getTotalMinites());
        bar.setProgressTintList(ColorStateList.valueOf(name.getCurrentTextColor()));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the position and the listener field are read at click time. The position
                // therefore stays correct after rows move, and a listener set after binding still
                // applies.
                if (listener != null) listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public interface ItemClickListener {
        void onClick(int position);
    }
}
