/*
 * Binds RecordSubType items as TagViews where at most one position is checked, the one held in
 * selectedPosition. The constructor or setSelectedPosition seeds it. Any tap moves it to the
 * tapped row and then reports that row to the CheckSelectListener. Rows show the new check when
 * they are bound again.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.view.TagView;

public class SingleCheckProvider extends LayoutItemProvider<RecordSubType> {
    public interface CheckSelectListener {
        // select item
        void onItemSelect(int position);
    }

    private CheckSelectListener listener;

    /**
     * Holds an adapter position, not an item id. Inserting or removing rows above it shifts which
     * item it refers to.
     */
    private int selectedPosition = 0;

    public SingleCheckProvider(Context context, int selectedPosition) {
        super(R.layout.item_record_type_single_check);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bind(RecyclerViewHolder holder, RecordSubType recordSubType) {
        TagView tagView = holder.getView(R.id.tv_name);
        tagView.setTag(recordSubType);
        tagView.setText(recordSubType.getTitle());
        tagView.setMainColor(Color.parseColor(recordSubType.getColor()));

        tagView.setNeedDrawCheckCircle(false);

        // item click
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap moves the selection, with no typeId check. getAdapterPosition is -1
                // (NO_POSITION) if the row has lost its adapter position.
                selectedPosition = holder.getAdapterPosition();

                if (listener != null) {
                    listener.onItemSelect(holder.getAdapterPosition());
                }
            }
        });

        // check the default item
        if (holder.getAdapterPosition() == selectedPosition) {
            // For example, with selectedPosition 2, only the third row is checked.
            tagView.setChecked(true);
        } else {
            tagView.setChecked(false);
        }
    }

    // update the default selected subtype
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemSelectListener(CheckSelectListener listener) {
        this.listener = listener;
    }
}
