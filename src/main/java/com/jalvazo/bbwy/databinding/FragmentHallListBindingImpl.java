/*
 * Generated binding for the hall list layout; it binds no variables and only exposes the layout's
 * views. The static viewIdMap tells mapBindings which array slot each view id goes to. The public
 * constructor builds that array, and the private one casts each slot, hands the views to
 * FragmentHallListBinding, tags the root and marks the binding dirty. dirtyFlags, guarded by the
 * instance lock, is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class FragmentHallListBindingImpl extends FragmentHallListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Slot 0 is the root layout (fragment_hall_list); each mapped view id has the slot after it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.loadingView, 1);
        viewIdMap.put(R.id.refreshLayout, 2);
        viewIdMap.put(R.id.classics_header, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.classics_footer, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then makes it 1.
     */
    private long dirtyFlags = -1;

    public FragmentHallListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 for the root plus the five ids in viewIdMap, giving indices
        // 0 to 5.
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

    private FragmentHallListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast takes its slot from viewIdMap, so bindings[5] is the classics_footer view and
        // bindings[1] is the loadingView. The order here follows the parameter list, not the slot
        // numbers.
        super(bindingComponent, view, 0
                , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[5]
                , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[3]
                , (com.jalvazo.bbwy.view.LoadingView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read to place the root in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally, since the binding watches no observable fields (the local
        // field count passed up is 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
