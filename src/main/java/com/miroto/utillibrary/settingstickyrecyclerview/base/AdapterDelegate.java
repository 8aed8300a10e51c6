package com.miroto.utillibrary.settingstickyrecyclerview.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One kind of row of a {@link BaseRecyclerAdapterWithDelegate}: its layout, which positions it
 * takes, and how it binds them.
 */
public abstract class AdapterDelegate<T> {

    public abstract int getLayoutId();

    public abstract boolean isForPosition(@NonNull T items, int position);

    public abstract void bindItem(T items, ViewHolder holder, int position);

    /**
     * Row holder that caches the views it looks up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public void setText(int id, CharSequence text) {
            this.<TextView>getView(id).setText(text);
        }

        public void setTextColor(int id, int color) {
            this.<TextView>getView(id).setTextColor(color);
        }

        public void setVisible(int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setImageResource(int id, int resId) {
            this.<ImageView>getView(id).setImageResource(resId);
        }
    }
}
