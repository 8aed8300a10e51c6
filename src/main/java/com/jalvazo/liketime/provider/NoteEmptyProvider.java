/*
 * Binds a row that shows only its layout; nothing from the NoteEmpty item is read, and tapping the
 * row calls the OnEmptyClickListener if one is set.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.NoteEmpty;

public class NoteEmptyProvider extends LayoutItemProvider<NoteEmpty> {

    private OnEmptyClickListener listener;

    public NoteEmptyProvider(Context context) {
        super(R.layout.provider_note_empty);
    }

    @Override
    public void bind(RecyclerViewHolder holder, NoteEmpty item) {

        // The listener is read at click time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setOnOperationListener(OnEmptyClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmptyClickListener {
        void onClick();
    }
}
