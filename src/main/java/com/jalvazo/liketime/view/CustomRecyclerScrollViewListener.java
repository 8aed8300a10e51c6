/*
 * Turns RecyclerView scroll-state changes into one start and one stop callback per motion. The
 * scrolling flag records whether a start was reported, so a drag that turns into a settle does not
 * report a second start, and reaching idle reports one stop.
 */
package com.jalvazo.liketime.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that reports when a RecyclerView starts moving and when it comes to rest.
 */
public abstract class CustomRecyclerScrollViewListener extends RecyclerView.OnScrollListener {

    private boolean scrolling;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A stop is reported only after a start, so an idle state at the very beginning gives no
        // callback.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrolling) {
                scrolling = false;
                onScrollStopped();
            }
        } else if (!scrolling) {
            scrolling = true;
            onScrollStarted();
        }
    }

    public abstract void onScrollStarted();

    public abstract void onScrollStopped();
}
