/*
 * Binds one backup row: a title built from the app name plus a fixed suffix, and the creation time
 * the item carries. A tap passes both the position and the item to the listener.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.MemoBackUpBean;

/**
 * One cloud backup of the user: when it was made; a tap hands the backup to the listener (restore).
 */
public class BackUpItemBinder extends LayoutItemProvider<MemoBackUpBean> {
    public interface OnItemClickListener {
        void onItemClick(int position, MemoBackUpBean item);
    }

    private final Context context;
    private OnItemClickListener listener;

    public BackUpItemBinder(Context context) {
        super(R.layout.item_backup_provider);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, final MemoBackUpBean item) {
        holder.setText(R.id.tv_backup, context.getString(R.string.app_name) + " " + "云备份");
        // The creation time is shown as stored, with no reformatting.
        holder.setText(R.id.tv_time, item.getCreatedAt());
        holder.getItemView().setOnClickListener(v -> {
            // The adapter position is taken at click time, and nothing happens while no listener
            // is set.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition(), item);
        });
    }
}
