package com.jalvazo.liketime.view;

/**
 * A reorderable list screen as {@link MyItemTouchHelperCallback} drives it: a drag moves rows
 * with onItemMove, and when the dragged row is let go the order is saved.
 */
public interface DecDayListView {

    void onItemMove(int fromPosition, int toPosition);

    /** The drag has ended: the screen writes the new order (screens that save later keep this empty). */
    default void saveOrder() {
    }

    /** A row was picked up or let go. */
    default void onItemClear() {
    }

    /** A paged list: stop or resume loading the next page. */
    default void disableLoadMore() {
    }

    default void enableLoadMore() {
    }
}
