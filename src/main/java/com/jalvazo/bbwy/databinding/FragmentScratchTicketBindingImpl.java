/*
 * Binds the scratch ticket layout without variables. mapBindings walks the root and fills six
 * slots: slot 0 for the root and slots 1 to 5 for the ids in viewIdMap. The private constructor
 * casts slots 1 to 5 into the FragmentScratchTicketBinding fields and keeps slot 0 as the root
 * LinearLayout. dirtyFlags, guarded by the instance lock, is the only mutable state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class FragmentScratchTicketBindingImpl extends FragmentScratchTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Slot 0 is the root layout (fragment_scratch_ticket); each mapped view id has the slot after it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.primary_text_view, 1);
        viewIdMap.put(R.id.secondary_text_view, 2);
        viewIdMap.put(R.id.loadingView, 3);
        viewIdMap.put(R.id.refreshLayout, 4);
        viewIdMap.put(R.id.recyclerView, 5);
    }

    /**
     * Starts fully set; invalidateAll in the constructor changes it to 1.
     */
    private long dirtyFlags = -1;

    public FragmentScratchTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus five mapped ids, so indices run from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // No variables are bound, so running the bindings only clears the dirty flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read inside the lock, the same one executeBindings and invalidateAll take.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private FragmentScratchTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 5 follow the viewIdMap numbers, so bindings[1] is primary_text_view and
        // bindings[5] is recyclerView.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.jalvazo.bbwy.view.LoadingView) bindings[3]
                , (com.miroto.mumulibrary.view.refresh.PullToRefreshLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // A new binding therefore starts with a rebind pending.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally, since no observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
