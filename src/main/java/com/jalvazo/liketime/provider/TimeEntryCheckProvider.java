/*
 * Binds per-category time totals as coloured tags with their durations, and lets the user toggle
 * categories. Selection is a map from the record type's id to its TimeEntry. Tapping a tag calls
 * toggleSelection, which notifies the listener and refreshes the adapter. Tapping the row reports
 * its position separately. The percentage shown beside each duration uses total, which the caller
 * must set with setTotal before binding. A total of 0 means no percentage.
 */
package com.jalvazo.liketime.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.TimeEntry;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.view.TagView;

import java.util.HashMap;

public class TimeEntryCheckProvider extends LayoutItemProvider<TimeEntry> {
    /**
     * Denominator for formatPercent; while it stays 0, no percentage is displayed.
     */
    private int total = 0;
    /**
     * Keyed by record type id, not by entry, so each category has one selection slot.
     */
    private HashMap<Long, TimeEntry> selected;
    private OnTimeEntryListener listener;

    public TimeEntryCheckProvider(Context context) {
        super(R.layout.item_time_entry_muilty_check);
    }

    /**
     * Gives tenths of a percent by integer arithmetic: selectedTime 45 of totalTime 600 yields
     * 45000/600 = 75, shown as "7.5%". Decimals are truncated, not rounded.
     */
    public static String formatPercent(int totalTime, int selectedTime) {
        int per = (selectedTime * 1000 / totalTime);
        String strPer = (per / 10) + "." + (per % 10) + "%";
        return strPer;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, TimeEntry data) {
        final TagView tagView = (TagView) holder.getView(R.id.tv_name);
        tagView.setNeedDrawCheckCircle(false);
        tagView.setTag(data);
        tagView.setText(data.getRecordType().getTypeName());
        tagView.setMainColor(data.getRecordType().getTypeColor());
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeEntry te = (TimeEntry) v.getTag();
                // The TimeEntry in the tag supplies the id, so the toggle applies to the entry
                // bound to this tag.
                toggleSelection(te.getRecordType().getTypeId(), te, v);
            }
        });
        TextView textView = (TextView) holder.getView(R.id.tv_totaltime);
        // Selected categories show only the formatted duration. Others also show the percentage of
        // total when total is non-zero.
        if (isSelected(data.getRecordType().getTypeId())) {
            tagView.setChecked(false);
            textView.setText(DateFormatUtil.formatMinutesChinese(data.getTotalMinite()));
        } else {
            tagView.setChecked(true);
            if (TimeEntryCheckProvider.this.total != 0) {
                textView.setText(DateFormatUtil.formatMinutesChinese(data.getTotalMinite()) + "    " + formatPercent(TimeEntryCheckProvider.this.total, data.getTotalMinite()));
            } else
                textView.setText(DateFormatUtil.formatMinutesChinese(data.getTotalMinite()));
        }

        // A tap on the row, outside the tag, goes to onItemClick and does not change the
        // selection.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    /**
     * Returns the live map, or null before any selection, so callers see later toggles.
     */
    public HashMap<Long, TimeEntry> getSelected() {
        return selected;
    }

    public boolean isSelected(Long entryId) {
        return selected != null && selected.containsKey(entryId);
    }

    public void setSelected(HashMap<Long, TimeEntry> selected) {
        this.selected = selected;
        getAdapter().notifyDataSetChanged();
    }

    public void setListener(OnTimeEntryListener listener) {
        this.listener = listener;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Inserts or removes the category, notifies the listener, then rebinds every row so tag states
     * and texts refresh. The view argument is unused.
     */
    @SuppressLint("UseSparseArrays")
    public void toggleSelection(Long entryId, TimeEntry entry, View view) {
        if (selected == null) selected = new HashMap<>();
        if (!selected.containsKey(entryId)) {
            selected.put(entryId, entry);
            if (listener != null) listener.onSelected();
        } else {
            selected.remove(entryId);
            if (listener != null) listener.onDeselected();
        }
        getAdapter().notifyDataSetChanged();
    }

    public interface OnTimeEntryListener {
        void onItemClick(int position);

        void onSelected();

        void onDeselected();
    }


}
