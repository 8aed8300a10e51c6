package com.miroto.utillibrary.settingstickyrecyclerview.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one list whose rows are built by the first added delegate that takes their
 * position; the view type is the delegate's index.
 */
public abstract class BaseRecyclerAdapterWithDelegate<T> extends RecyclerView.Adapter<AdapterDelegate.ViewHolder> {

    private final List<T> items = new ArrayList<>();
    protected final DelegatesManager delegatesManager = new DelegatesManager();

    public void addDelegate(AdapterDelegate<List<T>> delegate) {
        delegatesManager.delegates.add(delegate);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.delegates.indexOf(delegatesManager.getDelegate(position));
    }

    @NonNull
    @Override
    public AdapterDelegate.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = delegatesManager.delegates.get(viewType).getLayoutId();
        return new AdapterDelegate.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDelegate.ViewHolder holder, int position) {
        delegatesManager.getDelegate(position).bindItem(items, holder, position);
    }

    protected class DelegatesManager {
        private final List<AdapterDelegate<List<T>>> delegates = new ArrayList<>();

        public AdapterDelegate<List<T>> getDelegate(int position) {
            for (AdapterDelegate<List<T>> delegate : delegates) {
                if (delegate.isForPosition(items, position)) {
                    return delegate;
                }
            }
            throw new IllegalStateException("No delegate for position " + position);
        }
    }
}
