/*
 * Binds one Record into a timeline list row: its time range, the name and colour of its record
 * type, an optional sub-type tag and comment, and its length as text. The type and sub-type are
 * read from the DatabaseManager singleton on every bind. A record whose type is not found there is
 * drawn in a grey placeholder state. Row clicks go to one OnRecordClickListener, which is read
 * only when a click happens, so it may be set or replaced at any time.
 */
package com.jalvazo.liketime.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.util.DateFormatUtil;

public class ListTimeLineRecordProvider extends LayoutItemProvider<Record> {

    private OnRecordClickListener listener;
    public ListTimeLineRecordProvider() {
        super(R.layout.list_item_time_line_record);
    }

    @Override
    public void bind(RecyclerViewHolder holder, Record record) {
        String startTime = record.getStartTime();
        String endTime = record.getEndTime();
        holder.setText(R.id.tv_start, startTime + "~" + endTime);
        TextView tag = (TextView) holder.getView(R.id.tag);
        TextView tvTypeName = (TextView) holder.getView(R.id.tv_type_name);
        View viewTypeColor = holder.getView(R.id.view_type_color);
        RecordType recordType = DatabaseManager.getInstance().getRecordType(record.getTypeId());
        // Both branches set the visibility of tv_comment and tag and the colours of the name and
        // swatch, so a recycled row never keeps the state of the record it showed before.
        if (recordType == null) {
            tvTypeName.setText("未记录(点击添加)");
            tvTypeName.setTextColor(0xffbbbbbb);
            viewTypeColor.setBackgroundColor(0xffbbbbbb);
            holder.getView(R.id.tv_comment).setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
        } else {
            RecordSubType subType = null;
            // The sub-type id is stored as a string; an empty one means no sub-type and skips the
            // lookup.
            if (!TextUtils.isEmpty(record.getSubTypeId())) {
                subType = DatabaseManager.getInstance().getRecordSubType(Long.parseLong(record.getSubTypeId()));
            }
            tvTypeName.setText(recordType.getTypeName());
            tvTypeName.setTextColor(0xff000000);
            if (!TextUtils.isEmpty(record.getComment())) {
                holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_comment, record.getComment());
            } else {
                holder.getView(R.id.tv_comment).setVisibility(View.GONE);
            }

            if (subType != null) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(" • " + subType.getTitle());
            } else {
                tag.setVisibility(View.GONE);
            }
            viewTypeColor.setBackgroundColor(recordType.getTypeColor());
        }
        String time = DateFormatUtil.formatMinutesChinese(record.getIntervalMinites());
        holder.setText(R.id.tv_interval,  "" + time);

        // The record travels on the view tag, so the click handler reports whatever record the row
        // was last bound to.
        holder.itemView.setTag(record);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecordClick((Record) v.getTag());
                }
            }
        });
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecordClickListener {
        void onRecordClick(Record record);
    }
}
