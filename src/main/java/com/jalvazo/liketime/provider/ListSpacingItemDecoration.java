package com.jalvazo.liketime.provider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap of a fixed number of px between consecutive rows of a list (none above the first row).
 */
public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;

    public ListSpacingItemDecoration(int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? spacePx : 0;
    }
}
