/*
 * Hides the sort hint of the holder held by its GuideTouchListener, which posts this task 500 ms
 * after a touch.
 */
package com.jalvazo.liketime.provider;

import android.view.View;

import com.jalvazo.liketime.R;

class GuideHideTask implements Runnable {
    final GuideTouchListener listener;

    GuideHideTask(GuideTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // INVISIBLE hides the hint but keeps its layout space, so the row does not change height.
        listener.holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
    }
}
