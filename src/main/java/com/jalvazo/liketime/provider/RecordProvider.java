/*
 * Binds one record row: the time range joined by a tilde, the duration in minutes, the sub type
 * title and the comment. A tap on the edit icon forwards the record itself. The title comes only
 * from the recordSubType already set on the record; nothing is looked up here.
 */
package com.jalvazo.liketime.provider;

import android.text.TextUtils;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.util.DateFormatUtil;

/**
 * One record of a day's list: time range, sub type (set on the record by the list), comment and
 * duration; the edit button hands the record to the listener.
 */
public class RecordProvider extends LayoutItemProvider<Record> {
    private OnEditClickListener onEditClickListener;

    public RecordProvider() {
        super(R.layout.item_record_provider);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    @Override
    public void bind(RecyclerViewHolder holder, final Record record) {
        holder.setText(R.id.tv_time, record.getStartTime() + "~" + record.getEndTime());
        holder.setText(R.id.tv_interval, DateFormatUtil.formatMinutesChinese(record.getIntervalMinites()));
        // A record without an attached sub type shows an empty title.
        holder.setText(R.id.tv_type_name, record.recordSubType != null ? record.recordSubType.getTitle() : "");
        // The comment view is hidden for a null or empty comment and shown otherwise, so a
        // recycled row does not keep an older comment visible.
        holder.getView(R.id.tv_comment).setVisibility(TextUtils.isEmpty(record.getComment()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_comment, record.getComment());
        holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClickListener != null) onEditClickListener.onEditClick(record);
            }
        });
    }

    public interface OnEditClickListener {
        void onEditClick(Record record);
    }
}
