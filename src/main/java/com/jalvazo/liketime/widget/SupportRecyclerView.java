/*
 * Both classes only pass their constructor arguments to RecyclerView and RecyclerView.ViewHolder,
 * so they behave exactly like the framework types and fit anywhere those are expected.
 */
package com.jalvazo.liketime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the memo lists; {@link SupportViewHolder} is the base of their row holders.
 */
public class SupportRecyclerView extends RecyclerView {

    public SupportRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SupportRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Declared static, so a holder can be built without an outer SupportRecyclerView instance, for
     * example by any adapter.
     */
    public static class SupportViewHolder extends RecyclerView.ViewHolder {

        public SupportViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
