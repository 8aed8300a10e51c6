/*
 * Concrete, variable-free binding for a withdraw-state layout: a title bar, a loading view, an
 * image view, several text views, a banner frame and an elastic text view. mapBindings fills a
 * twelve-slot array, with the root LinearLayout at slot 0 and the eleven ids below at slots 1 to
 * 11. The private constructor hands those slots to the base class. dirtyFlags only tracks whether
 * a rebind is still pending.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class ActivityWithdrawStateBindingImpl extends ActivityWithdrawStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;

        // Ids are numbered from 1 because mapBindings puts the root at slot 0.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.loadingView, 2);
        viewIdMap.put(R.id.iv_state, 3);
        viewIdMap.put(R.id.tv_state_desc, 4);
        viewIdMap.put(R.id.tv_order_amount, 5);
        viewIdMap.put(R.id.tv_submit_time, 6);
        viewIdMap.put(R.id.tv_withdraw_channel, 7);
        viewIdMap.put(R.id.tv_state, 8);
        viewIdMap.put(R.id.tv_fail_reason, 9);
        viewIdMap.put(R.id.fl_banner, 10);
        viewIdMap.put(R.id.tv_withdraw_state_ok, 11);
    }

    private long dirtyFlags = -1;

    public ActivityWithdrawStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped ids. A new id needs both a map entry and a
        // higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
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

    private ActivityWithdrawStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The banner
        // frame from slot 10 comes first, then the image from slot 3, and the six TextViews are
        // passed as slots 9, 5, 8, 4, 6, 7.
        super(bindingComponent, view, 0
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (com.jalvazo.bbwy.view.LoadingView) bindings[2]
                , (com.miroto.mumulibrary.view.CommonTitleView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.miroto.mumulibrary.view.elastic.ElasticTextView) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll sets dirtyFlags to 1 and requests a rebind. When executeBindings later
        // resets it to 0, hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
