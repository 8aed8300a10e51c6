package com.jalvazo.liketime.view;

/**
 * A reorderable list screen that also hears when its editing action is done.
 */
public interface OnListChangedCallback extends DecDayListView {

    void onActionDone();
}
