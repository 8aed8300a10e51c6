/*
 * Base for the item binders here. It keeps one layout resource, inflates it into a
 * RecyclerViewHolder when the list needs a new row, and routes each bind to the subclass's bind
 * method.
 */
package com.jalvazo.liketime.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import me.drakeet.multitype.ItemViewBinder;

public abstract class LayoutItemProvider<T> extends ItemViewBinder<T, RecyclerViewHolder> {
    private final int layoutId;

    public LayoutItemProvider(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerViewHolder holder, @NonNull T item) {
        bind(holder, item);
    }

    @NonNull
    @Override
    protected RecyclerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot set to false, the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View v = inflater.inflate(layoutId, parent, false);

        return new RecyclerViewHolder(v);
    }

    public abstract void bind(RecyclerViewHolder holder, T item);
}
