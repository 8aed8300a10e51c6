/*
 * Concrete, variable-free binding for a dialog layout whose root is a ConstraintLayout.
 * mapBindings gathers the root and four id-tagged views into a five-slot array. The private
 * constructor passes the four views to a base class that stores none of them. The dirtyFlags cycle
 * records only whether a rebind is pending, and executeBindings writes nothing to any view.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        // These slot numbers fix where each view lands in the array, which the private constructor
        // reads by index.
        viewIdMap.put(R.id.tv_content, 1);
        viewIdMap.put(R.id.etv_cancel, 2);
        viewIdMap.put(R.id.v_split, 3);
        viewIdMap.put(R.id.etv_confirm, 4);
    }

    private long dirtyFlags = -1;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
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

    private DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 4 are the two elastic text views, slot 1 is the TextView and slot 3 the
        // plain View, matching the base parameter order.
        super(bindingComponent, view, 0
                , (com.miroto.mumulibrary.view.elastic.ElasticTextView) bindings[2]
                , (com.miroto.mumulibrary.view.elastic.ElasticTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        // Slot 0 is the ConstraintLayout root; its plain tag is cleared before setRootTag stores
        // this binding on the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
