/*
 * Binds one row per TimeSubEntry, showing a coloured tag for its record type and its total time. A
 * map of toggled entries, keyed by record type id, is shared across all rows. Tapping the tag
 * toggles that entry in the map, notifies the listener and rebinds the whole adapter; tapping
 * elsewhere on the row reports its position. Rows not in the map also show their share of
 * totalMinutes as a percentage once setTotalMinutes has given a non-zero total.
 */
package com.jalvazo.liketime.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.TimeSubEntry;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.view.TagView;

import java.util.HashMap;

public class TimeEntryMultiCheckProvider2 extends LayoutItemProvider<TimeSubEntry> {
    /**
     * Stays null until setCheckedEntries or the first toggle; isChecked treats null as empty, and
     * getCheckedEntries returns it as is.
     */
    private HashMap<Long, TimeSubEntry> checkedEntries;
    private int totalMinutes = 0;
    private OnCheckChangeListener listener;

    public TimeEntryMultiCheckProvider2(Context context) {
        super(R.layout.item_time_entry_muilty_check);
    }

    @Override
    public void bind(RecyclerViewHolder holder, TimeSubEntry subEntry) {
        int tv_name = R.id.tv_name;
        TagView tagView = (TagView) holder.getView(tv_name);
        tagView.setNeedDrawCheckCircle(false);
        tagView.setTag(subEntry);
        tagView.setText(subEntry.getRecordType().getTitle());
        tagView.setMainColor(Color.parseColor(subEntry.getRecordType().getColor()));
        holder.getView(tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSubEntry entry = (TimeSubEntry) v.getTag();
                toggleChecked(entry.getRecordType().getId(), entry, v);
            }
        });
        TextView tv_totaltime = (TextView) holder.getView(R.id.tv_totaltime);
        // An entry present in the map is drawn with setChecked(false) and no percentage; an absent
        // one is drawn with setChecked(true) and, when a total is known, the percentage.
        if (isChecked(subEntry.getRecordType().getId())) {
            tagView.setChecked(false);
            tv_totaltime.setText(DateFormatUtil.formatMinutesChinese(subEntry.getTotalMinite()));
        } else {
            tagView.setChecked(true);
            if (totalMinutes != 0) {
                tv_totaltime.setText(DateFormatUtil.formatMinutesChinese(subEntry.getTotalMinite()) + "    " + formatPercent(totalMinutes, subEntry.getTotalMinite()));
            } else {
                tv_totaltime.setText(DateFormatUtil.formatMinutesChinese(subEntry.getTotalMinite()));
            }
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    public HashMap<Long,TimeSubEntry>  getCheckedEntries() {
        return checkedEntries;
    }

    public boolean isChecked(Long key) {
        if (checkedEntries == null)
            return false;
        return checkedEntries.containsKey(key);
    }

    /**
     * The given map replaces the current one without copying, and every row is rebound to show it.
     */
    public void setCheckedEntries(HashMap<Long, TimeSubEntry> entries) {
        checkedEntries = entries;
        getAdapter().notifyDataSetChanged();
    }

    public void setListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    @SuppressLint("UseSparseArrays")
    public void toggleChecked(Long key, TimeSubEntry entry, View parent) {
        if (checkedEntries == null) {
            checkedEntries = new HashMap<>();
        }
        if (!checkedEntries.containsKey(key)) {
            checkedEntries.put(key, entry);
            if (listener != null) {
                listener.onCheckAdded();
            }
        } else {
            checkedEntries.remove(key);
            if (listener != null) {
                listener.onCheckRemoved();
            }
        }
        // The listener has already been told of the change by the time the rows are rebound.
        getAdapter().notifyDataSetChanged();
    }

    public interface OnCheckChangeListener {
        void onCheckAdded();
        void onCheckRemoved();
        void onItemClick(int position);
    }

    public static String formatPercent(int total, int current) {
        // Works in tenths of a percent using integer division, which truncates: total 480 and
        // current 125 give 125000 / 480 = 260, printed as 26.0%.
        int permille = current * 1000 / total;
        int whole = permille / 10;
        int tenths = permille % 10;
        return whole + "." + tenths + "%";
    }

}
