/*
 * Concrete, variable-free binding for the withdraw-record layout. mapBindings fills a four-slot
 * array with the root LinearLayout and the three ids below. The private constructor casts the
 * slots into the base fields. The dirtyFlags cycle of invalidateAll, requestRebind and
 * executeBindings only records whether a rebind is still pending.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class ActivityWithdrawRecordBindingImpl extends ActivityWithdrawRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so the mapped ids take slots 1 to 3.
        viewIdMap.put(R.id.top_tool_bar, 1);
        viewIdMap.put(R.id.loadingView, 2);
        viewIdMap.put(R.id.fl_container, 3);
    }

    private long dirtyFlags = -1;

    public ActivityWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root plus three mapped ids. Adding an id to the map also needs this count
        // raised, or its slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // No view values are set here; a rebind only resets the pending flag to 0.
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

    private ActivityWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base parameter order: the container FrameLayout from slot 3, the
        // LoadingView from slot 2 and the toolbar from slot 1.
        super(bindingComponent, view, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.jalvazo.bbwy.view.LoadingView) bindings[2]
                , (com.miroto.utillibrary.widget.TopToolBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
