/*
 * Binds the scratch ticket detail layout without variables. mapBindings fills eleven slots from
 * the root using viewIdMap, and the private constructor casts slots 1 to 10 into the
 * FragmentScratchTicketDetailBinding fields in slot order. Slot 0 is kept as the root, which here
 * is a FrameLayout. dirtyFlags, guarded by the instance lock, tracks whether a rebind is pending:
 * the constructor sets it through invalidateAll and executeBindings clears it.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class FragmentScratchTicketDetailBindingImpl extends FragmentScratchTicketDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        includedLayouts = null;
        // Slot 0 is the root layout (fragment_scratch_ticket_detail); each mapped view id has the slot after it.
        viewIdMap = new SparseIntArray();
        // The numbers run from 1 to 10 in the same order as the constructor's parameters, so slot
        // n becomes the nth view argument.
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.tv_scratch_item_type, 2);
        viewIdMap.put(R.id.first_ticket_view, 3);
        viewIdMap.put(R.id.second_ticket_view, 4);
        viewIdMap.put(R.id.coin_text_view, 5);
        viewIdMap.put(R.id.grid_view, 6);
        viewIdMap.put(R.id.linear_layout, 7);
        viewIdMap.put(R.id.image_view, 8);
        viewIdMap.put(R.id.third_text_view, 9);
        viewIdMap.put(R.id.loadingView, 10);
    }

    /**
     * Every bit set until the constructor's invalidateAll writes 1.
     */
    private long dirtyFlags = -1;

    public FragmentScratchTicketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus ten mapped ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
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
            // Any nonzero value means pending, covering both the initial -1 and the 1 that
            // invalidateAll writes.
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

    private FragmentScratchTicketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, bindings[3] and bindings[4] are the first_ticket_view and
        // second_ticket_view views, and they become firstTicketView and secondTicketView.
        super(bindingComponent, view, 0
                , (com.miroto.mumulibrary.view.CommonTitleView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.miroto.utillibrary.widget.ScratchTicketView) bindings[3]
                , (com.miroto.utillibrary.widget.ScratchTicketView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.GridView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.jalvazo.bbwy.view.LoadingView) bindings[10]
        );
        // The cast requires the layout's root to be a FrameLayout; any other root type fails here
        // with ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally, because no observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
