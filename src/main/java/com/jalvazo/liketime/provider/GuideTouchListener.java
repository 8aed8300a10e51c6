package com.jalvazo.liketime.provider;

import android.view.MotionEvent;
import android.view.View;

import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.UiHandler;

/**
 * Marks the sort guide as seen on first touch and hides it shortly after.
 */
class GuideTouchListener implements View.OnTouchListener {
    /**
     * Touch handler for the sort guide.
     */
    final SettingsStore ss;
    final RecyclerViewHolder holder;

    GuideTouchListener(SettingsStore ss, RecyclerViewHolder holder) {
        this.ss = ss;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Saves the flag before hiding, so later binds skip the guide.
        ss.setPressSortGuide(true);
        UiHandler.postDelayed(new GuideHideTask(this), 500);
        // Returning false leaves the touch unconsumed, so normal handling continues.
        return false;
    }
}
