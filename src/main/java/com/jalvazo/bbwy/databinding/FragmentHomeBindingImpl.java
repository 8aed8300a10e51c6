/*
 * Generated binding for the home layout with no variables. It maps the root into slot 0 and the
 * bottom_tab view into slot 1, passes slot 1 to FragmentHomeBinding and keeps slot 0 as its root
 * LinearLayout. A single dirty flag under the instance lock records whether a rebind is pending.
 * The constructor sets it through invalidateAll, and executeBindings clears it.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Slot 0 is the root layout (fragment_home); each mapped view id has the slot after it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom_tab, 1);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root and index 1 for bottom_tab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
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
            // Setting the flag and requesting the rebind happen in this order, so the scheduled
            // run finds the flag already set.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that let mapBindings recognise the root as slot 0.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Because of this call, a new binding reports pending bindings until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
