/*
 * Binds RecordSubType rows for a read-only list: title text, a round dot in the item's color, and
 * a tap on the main container. The tap is reported through RecordTypeClickListener with the
 * position and the item. The listener from setOnItemClickListener is the only output, and no
 * selection state is kept.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordSubType;

import com.amulyakhare.textdrawable.TextDrawable;

public class RecordTypeNormalProvider extends LayoutItemProvider<RecordSubType> {
    public interface RecordTypeClickListener {
        // click item
        void onItemClick(int position, RecordSubType recordSubType);
    }

    private RecordTypeClickListener listener;

    /**
     * Reassigned on every bind; each row's ImageView keeps its own drawable.
     */
    private TextDrawable colorDot;

    public RecordTypeNormalProvider(Context context) {
        super(R.layout.item_recordtype_normal_provider);
    }

    @Override
    public void bind(RecyclerViewHolder holder, RecordSubType recordSubType) {
        // title
        TextView textView = holder.getView(R.id.title);
        textView.setText(recordSubType.getTitle());

        textView.setTag(recordSubType);


        // colorful color
        colorDot = TextDrawable.builder().buildRound("", Color.parseColor(recordSubType.getColor()));
        ImageView iv = holder.getView(R.id.iv_dot);
        iv.setImageDrawable(colorDot);

        // main container listener
        holder.getView(R.id.ll_main_container).setTag(recordSubType);
        // The item travels in the container's tag, so after a rebind the handler reports the row's
        // current item.
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), (RecordSubType) view.getTag());
                }
            }
        });
    }

    public void setOnItemClickListener(RecordTypeClickListener listener) {
        this.listener = listener;
    }
}
