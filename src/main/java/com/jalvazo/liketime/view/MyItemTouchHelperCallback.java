/*
 * Drives drag reordering in a RecyclerView through ItemTouchHelper: it forwards each move step to
 * a DecDayListView and asks it to save the order when a drag ends. Drags start on long press, and
 * swiping is off because the swipe flags are 0.
 */
package com.jalvazo.liketime.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback{

    private DecDayListView listener;
    /**
     * Mode 1 allows dragging in all four directions; any other value, including the default 0,
     * limits drags to up and down.
     */
    private int dragMode = 0;

    public MyItemTouchHelperCallback(DecDayListView listener){
        this.listener = listener;
    }

    public void setDragMode(int mode){
        dragMode = mode;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        if(dragMode == 1){
            dragFlags= ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else{
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports each drag step with the dragged and target adapter positions; returning true
        // tells ItemTouchHelper the move was accepted.
        listener.onItemMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        listener.onItemClear();
        // viewHolder is null when the state becomes idle, so it is touched only for an active
        // drag, which is dimmed to 0.6 alpha.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setAlpha(0.6f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs when the drag finishes; the order is saved and full opacity restored after the
        // parent has reset the view.
        super.clearView(recyclerView, viewHolder);
        listener.saveOrder();
        viewHolder.itemView.setAlpha(1f);
    }
}
