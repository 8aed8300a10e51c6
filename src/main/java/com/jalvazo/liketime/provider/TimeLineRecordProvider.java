/*
 * Binds one Record into a timeline row the same way as the list version, with time range, type
 * name, optional sub-type tag, comment and length, and also feeds a SingleCircleTimeLine view. A
 * TimeLinePice is built from the record's start and end times and minutes. It is coloured and
 * named from the record type, or grey with a fixed label when the type id is -1 or the type is not
 * found. The piece is then added to the view before it is redrawn. Row clicks pass the bound
 * record to one OnRecordClickListener.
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
import com.jalvazo.liketime.domain.TimeLinePice;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.view.timeline.SingleCircleTimeLine;

public class TimeLineRecordProvider extends LayoutItemProvider<Record> {

    private OnRecordClickListener listener;

    public TimeLineRecordProvider() {
        super(R.layout.item_time_line_record);
    }

    @Override
    public void bind(RecyclerViewHolder holder, Record record) {
        String startTime = record.getStartTime();
        String endTime = record.getEndTime();
        holder.setText(R.id.tv_start, startTime + "~" + endTime);
        TextView tag = (TextView) holder.getView(R.id.tag);
        TextView tvTypeName = (TextView) holder.getView(R.id.tv_type_name);
        RecordType recordType = DatabaseManager.getInstance().getRecordType(record.getTypeId());
        // Unlike the list version, this row has no colour swatch, so only the name's colour
        // changes with the type.
        if (recordType == null) {
            tvTypeName.setText("未记录(点击添加)");
            tvTypeName.setTextColor(0xffbbbbbb);
            holder.getView(R.id.tv_comment).setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
        } else {
            RecordSubType subType = null;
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
        }
        String time = DateFormatUtil.formatMinutesChinese(record.getIntervalMinites());
        holder.setText(R.id.tv_interval,  "" + time);

        SingleCircleTimeLine timeLineView = (SingleCircleTimeLine) holder.getView(R.id.timeline);
        TimeLinePice pice = new TimeLinePice();
        pice.setStartTime(record.getStartTime());
        pice.setEndTime(record.getEndTime());
        // Minute offsets are parsed from the same strings shown in tv_start, so both views agree
        // on the range.
        pice.setStartMinite(DateFormatUtil.parseMinutes(record.getStartTime()));
        pice.setEndMinite(DateFormatUtil.parseMinutes(record.getEndTime()));
        // A type id of -1 and a type missing from the database end up with the same grey colour
        // and label.
        if (record.getTypeId() != -1) {
            if (recordType != null) {
                pice.setPiceColor(recordType.getTypeColor());
                pice.setTypeName(recordType.getTypeName());
            } else {
                pice.setPiceColor(0xffbbbbbb);
                pice.setTypeName("未记录");
            }
        } else {
            pice.setPiceColor(0xffbbbbbb);
            pice.setTypeName("未记录");
        }
        timeLineView.addPice(pice);
        // invalidate asks the timeline to redraw now that the new piece has been added.
        timeLineView.invalidate();
        // The tag lets the click handler report the record from the last bind of this row.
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

    public void setPosition(int position) {
    }

}
