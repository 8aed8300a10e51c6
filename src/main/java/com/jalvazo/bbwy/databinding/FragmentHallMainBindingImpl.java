/*
 * Binds the hall main layout without variables, only mapping and exposing its views. mapBindings
 * walks the inflated root and fills a five-slot array using the static viewIdMap. The private
 * constructor casts slots 1 to 4 into the FragmentHallMainBinding fields and keeps slot 0 as the
 * root LinearLayout. dirtyFlags is read and written under the instance lock and tracks whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class FragmentHallMainBindingImpl extends FragmentHallMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Slot 0 is the root layout (fragment_hall_main); each mapped view id has the slot after it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_tab_container, 1);
        viewIdMap.put(R.id.efl_fast_withdraw, 2);
        viewIdMap.put(R.id.running_text_view, 3);
        viewIdMap.put(R.id.view_pager, 4);
    }

    /**
     * -1 sets every bit. It is replaced by 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public FragmentHallMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slot 0 for the root plus the four mapped ids, giving indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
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
        // Reads under the same lock that executeBindings and invalidateAll take, so the long flag
        // is never seen half written.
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
        // Called after leaving the lock. It asks ViewDataBinding to schedule the pending bindings.
        requestRebind();
    }

    private FragmentHallMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.miroto.mumulibrary.view.elastic.ElasticFrameLayout) bindings[2]
                , (com.chaychan.viewlib.NumberRunningTextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings matched to place the root in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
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
