/*
 * Binds the circular timeline row. It hands the item's pieces to the CircleTimeLine view, then
 * wires the view's selection callback so each index reaches whichever of the two listeners is set.
 */
package com.jalvazo.liketime.provider;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.CircleTimeLineBean;
import com.jalvazo.liketime.view.timeline.CircleTimeLine;

/**
 * The day's pieces on a circular timeline; a tap on the centre reports the selected piece's index
 * (-1 when no piece is selected) to both listener forms.
 */
public class CircleTimeLineBinder extends LayoutItemProvider<CircleTimeLineBean> {
    private CircleTimeLine.OnPiceSelectedListener listener;
    private OnItemClickListener onItemClickListener;

    public CircleTimeLineBinder() {
        super(R.layout.item_circle_time_line_top);
    }

    public void setListener(CircleTimeLine.OnPiceSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void bind(RecyclerViewHolder holder, CircleTimeLineBean item) {
        CircleTimeLine timeLine = holder.getView(R.id.circle_time_line);
        timeLine.setPieces(item.mTimeLinePiceList);
        // The callback is replaced on every bind, so a recycled view reports through this binder.
        // Both listener fields are read when the callback fires, so listeners set later still
        // receive it.
        timeLine.setOnPiceSelectedListener(new CircleTimeLine.OnPiceSelectedListener() {
            @Override
            public void onPiceSelected(int index) {
                if (listener != null) listener.onPiceSelected(index);
                if (onItemClickListener != null) onItemClickListener.onItemClick(index);
            }
        });
        // Forces a redraw with the new pieces.
        timeLine.invalidate();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
