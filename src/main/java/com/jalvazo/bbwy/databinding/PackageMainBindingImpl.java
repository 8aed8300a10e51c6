/*
 * Binds the package_main layout to its fourteen id-bearing views; the layout declares no
 * variables. The static map assigns slots 1 to 14, and mapBindings fills a fifteen-slot array from
 * the root. The private constructor casts each slot to the type at the same position in the base
 * constructor, keeps slot 0 as the root LinearLayout and schedules a first pass. dirtyFlags,
 * guarded by this object's lock, is non-zero while that pass is pending; with no variables, the
 * pass only resets it.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class PackageMainBindingImpl extends PackageMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Slot 0 is the root layout (package_main); each mapped view id has the slot after it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_image, 1);
        viewIdMap.put(R.id.price_text, 2);
        viewIdMap.put(R.id.header_layout, 3);
        viewIdMap.put(R.id.title_text, 4);
        viewIdMap.put(R.id.subtitle_text, 5);
        viewIdMap.put(R.id.footer_text, 6);
        viewIdMap.put(R.id.note_text, 7);
        viewIdMap.put(R.id.status_text, 8);
        viewIdMap.put(R.id.count_text, 9);
        viewIdMap.put(R.id.action_button, 10);
        viewIdMap.put(R.id.item_list, 11);
        viewIdMap.put(R.id.search_input, 12);
        viewIdMap.put(R.id.secondary_button, 13);
        viewIdMap.put(R.id.primary_button, 14);
    }

    private long dirtyFlags = -1;

    public PackageMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen mapped ids at 1 to 14. Adding an id to
        // the map requires raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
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

    private PackageMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index here must match viewIdMap. For example, R.id.item_list maps to 11, so
        // bindings[11] is cast to RecyclerView for itemList. Likewise R.id.header_layout maps to 3
        // and becomes the LinearLayout headerLayout.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass; the initial -1 alone marks a pass as pending but never
        // requests one.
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
