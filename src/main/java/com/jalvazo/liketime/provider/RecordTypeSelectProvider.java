/*
 * Binds RecordType items as TagView chips and marks the chip at the selected adapter position as
 * checked. A click stores its position as the new selection unless the item's typeId is -1. The
 * position is reported to the listener in both cases.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.view.TagView;

/**
 * 记录类型provider
 */
public class RecordTypeSelectProvider extends LayoutItemProvider<RecordType> {

    /**
     * Starts at the constructor's value and is compared with the adapter position only during
     * bind, so other chips show a new selection only when they are bound again.
     */
    private int selectedPosition;
    private OnItemSelectListener selectListener;

    public RecordTypeSelectProvider(Context context, int selectedPosition) {
        super(R.layout.item_record_type);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bind(RecyclerViewHolder holder, final RecordType item) {
        TagView tagView = holder.getView(R.id.tv_name);
        tagView.setTag(item);
        tagView.setText(item.getTypeName());
        tagView.setMainColor(item.getTypeColor());
        tagView.setUnCheckBgColor(item.getTypeColor());
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordType data = (RecordType)v.getTag();
                //typeId为-1的项不更新selectedPosition
                if (data.getTypeId() != -1){
                    selectedPosition = holder.getAdapterPosition();
                }
                if (selectListener!= null){
                    selectListener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });

        if (holder.getAdapterPosition()== selectedPosition){
            tagView.setChecked(true);
        }else {
            tagView.setChecked(false);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        selectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener{
        void onItemSelected(int position);
    }
}
