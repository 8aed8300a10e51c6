/*
 * Binds RecordSubType items as TagViews filled with the item's color and reports each tap to a
 * SubTypeCheckListener. Every row is drawn unchecked on bind. A tap on an item whose typeId is not
 * -1 also records the tapped adapter position.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.view.TagView;

public class SubTypeCheckProvider extends LayoutItemProvider<RecordSubType> {
    public interface SubTypeCheckListener {
        // select item
        void onItemSelect(int position);
    }

    private SubTypeCheckListener listener;
    private int selectedPosition = 0;

    public SubTypeCheckProvider(Context context, int selectedPosition) {
        super(R.layout.item_record_subtype);
    }

    @Override
    public void bind(RecyclerViewHolder holder, RecordSubType recordSubType) {
        // 设置item布局
        TagView tagView = holder.getView(R.id.tv_name);
        // The click handler reads the item back from this tag to test its typeId.
        tagView.setTag(recordSubType);
        tagView.setText(recordSubType.getTitle());
        tagView.setMainColor(Color.parseColor(recordSubType.getColor()));
        tagView.setUnCheckBgColor(Color.parseColor(recordSubType.getColor()));

        // click事件
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RecordSubType) v.getTag()).getTypeId() != -1) {
                    selectedPosition = holder.getAdapterPosition();
                }

                if (listener != null) {
                    listener.onItemSelect(holder.getAdapterPosition());
                }
            }
        });

        // The checked state is cleared on every bind, so a recycled row never keeps a check from
        // an earlier item.
        tagView.setChecked(false);
    }

    public void setOnItemSelectListener(SubTypeCheckListener listener) {
        this.listener = listener;
    }
}
