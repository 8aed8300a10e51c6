/*
 * Concrete launcher binding that binds no variables. The public constructor calls the library's
 * mapBindings to collect the root and five id-tagged views into a six-slot array. The private
 * constructor casts those slots into the base-class fields. dirtyFlags starts with every bit set,
 * invalidateAll requests a rebind, and executeBindings only clears the flags, so
 * hasPendingBindings reports true until the first rebind has run.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        // Each id's value is the index in the array returned by mapBindings; slot 0 holds the
        // root, so numbering starts at 1.
        viewIdMap.put(R.id.ad_display_frame, 1);
        viewIdMap.put(R.id.tv_skip, 2);
        viewIdMap.put(R.id.ll_logo, 3);
        viewIdMap.put(R.id.app_icon, 4);
        viewIdMap.put(R.id.app_name, 5);
    }

    /**
     * -1 sets every bit, so a freshly built binding already counts as having pending bindings.
     */
    private long dirtyFlags = -1;

    public ActivityLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five mapped ids. An id mapped to 6 or higher
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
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

    private ActivityLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not slot order: for example,
        // slot 1 (the ad frame) is the first view argument and slot 2 is the last.
        super(bindingComponent, view, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag attaches this binding to the root view.
        // invalidateAll runs last, so the first rebind happens only after all fields are set.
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
