/*
 * Binds the trailing add row: it sets the item's title and forwards a tap to the
 * OnAddClickListener, if one is set.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.AddItem;

/**
 * The "add" row at the end of the type and sub type lists: shows the item's title and reports taps.
 */
public class AddItemBinder extends LayoutItemProvider<AddItem> {
    private final Context context;
    private OnAddClickListener onAddClickListener;

    public AddItemBinder(Context context) {
        super(R.layout.item_add);
        this.context = context;
    }

    @Override
    public void bind(RecyclerViewHolder holder, AddItem item) {
        holder.setText(R.id.tv_title, item.title);
        // A new click listener is set on each bind, so a recycled row does not keep an older
        // handler.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still takes
                // effect. With none set, a tap does nothing.
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            }
        });
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        onAddClickListener = listener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
