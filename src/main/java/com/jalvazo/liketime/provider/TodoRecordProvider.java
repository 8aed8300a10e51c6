/*
 * Binds a MemoTodoRecord2 row showing its content and either a time taken from createDate or its
 * minute count. The delete icon reports the row's current position and record to one
 * OnDeleteListener.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.MemoTodoRecord2;

public class TodoRecordProvider extends LayoutItemProvider<MemoTodoRecord2> {

    private OnDeleteListener listener;

    public TodoRecordProvider(Context context) {
        super(R.layout.item_todo_record);
    }

    @Override
    public void bind(RecyclerViewHolder holder, MemoTodoRecord2 memoTodoRecord2) {
        TextView tvView = (TextView) holder.getView(R.id.tv_todo_content);
        tvView.setTag(memoTodoRecord2);
        tvView.setText(memoTodoRecord2.content);
        // A zero minute count shows createDate from its twelfth character on; any other count is
        // shown as the number followed by a fixed suffix.
        if (memoTodoRecord2.minites == 0) {
            holder.setText(R.id.tv_execute_time, memoTodoRecord2.createDate.substring(11));
        } else {
            holder.setText(R.id.tv_execute_time, memoTodoRecord2.minites + "分钟");
        }
        int iv_delete = R.id.iv_delete;
        holder.getView(iv_delete).setTag(memoTodoRecord2);
        holder.getView(iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when tapped, and the record comes from the icon's tag
                    // set at bind.
                    listener.onDelete(holder.getAdapterPosition(), (MemoTodoRecord2) v.getTag());
                }
            }
        });
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position, MemoTodoRecord2 todoRecord2);
    }
}
