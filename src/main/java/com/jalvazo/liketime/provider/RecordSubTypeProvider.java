/*
 * Shows RecordSubType items as colored TagViews and keeps a single selected position that decides
 * which tag is checked. The constructor seeds that position, and a tap moves it to the tapped row
 * unless the item's typeId is -1. The tap is reported to the listener from setOnItemSelectListener
 * in both cases.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.view.TagView;

public class RecordSubTypeProvider extends LayoutItemProvider<RecordSubType> {
    public interface SubTypeSelectListener {
        // select item
        void onItemSelect(int position);
    }

    private SubTypeSelectListener listener;
    private int selectedPosition = 0;

    public RecordSubTypeProvider(Context context, int selectedPosition) {
        super(R.layout.item_record_subtype);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bind(RecyclerViewHolder holder, RecordSubType recordSubType) {
        // setup item
        TagView tagView = holder.getView(R.id.tv_name);
        // The click handler reads the item back from this tag to check its typeId.
        tagView.setTag(recordSubType);
        tagView.setText(recordSubType.getTitle());
        tagView.setMainColor(Color.parseColor(recordSubType.getColor()));
        tagView.setUnCheckBgColor(Color.parseColor(recordSubType.getColor()));

        // click event
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with typeId -1 still notify the listener but leave the selection where it
                // was.
                if (((RecordSubType)v.getTag()).getTypeId() != -1) {
                    selectedPosition = holder.getAdapterPosition();
                }

                if (listener != null) {
                    listener.onItemSelect(holder.getAdapterPosition());
                }
            }
        });

        // default selected type
        if (holder.getAdapterPosition() == selectedPosition) {
            // Compares the adapter position at bind time with the stored selection. For example,
            // selectedPosition 0 checks only the first row, and a new selection shows once rows
            // are bound again.
            tagView.setChecked(true);
        } else {
            tagView.setChecked(false);
        }
    }

    public void setOnItemSelectListener(RecordSubTypeProvider.SubTypeSelectListener listener) {
        this.listener = listener;
    }
}
