/*
 * Concrete, variable-free binding for a container layout whose root is a LoadingView. mapBindings
 * returns two slots: the root LoadingView at 0 and the fl_root FrameLayout at 1. The private
 * constructor passes both to the base class. The dirtyFlags cycle records only whether a rebind is
 * pending.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class FragmentFlContainerBindingImpl extends FragmentFlContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        // The single mapped id takes slot 1 because slot 0 is the root.
        viewIdMap.put(R.id.fl_root, 1);
    }

    private long dirtyFlags = -1;

    public FragmentFlContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    private FragmentFlContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The LoadingView argument is slot 0, the root itself, not a child found by id.
        super(bindingComponent, view, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.jalvazo.bbwy.view.LoadingView) bindings[0]
        );
        // There is no separate root field here, because the root is the LoadingView itself; its
        // tag is cleared through the base field before setRootTag attaches this binding.
        this.loadingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
