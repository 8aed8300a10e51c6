/*
 * Concrete, variable-free binding for the fast-earn layout, whose root is a FrameLayout.
 * mapBindings fills a thirteen-slot array with the root at 0 and twelve id-tagged views at 1 to
 * 12. The private constructor casts the slots in the base parameter order. The dirtyFlags cycle of
 * invalidateAll, requestRebind and executeBindings only records whether a rebind is pending.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.R;

public class FragmentFastEarnBindingImpl extends FragmentFastEarnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final FrameLayout rootLayout;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(com.jalvazo.bbwy.R.id.marquee_view, 2);
        viewIdMap.put(R.id.ei_list, 3);
        // Slots come in groups: section_first at 4, then its title at 5 and grid at 6. Slots 7 to
        // 9 and 10 to 12 repeat that pattern for the other two sections.
        viewIdMap.put(R.id.section_first, 4);
        viewIdMap.put(R.id.tv_title_earn_teach, 5);
        viewIdMap.put(R.id.gv_earn_teach, 6);
        viewIdMap.put(R.id.section_second, 7);
        viewIdMap.put(R.id.tv_title_task_to_earn, 8);
        // gv_game_to_earn sits in the second section's group at slot 9, and gv_task_to_earn in the
        // third at slot 12.
        viewIdMap.put(R.id.gv_game_to_earn, 9);
        viewIdMap.put(R.id.section_third, 10);
        viewIdMap.put(R.id.tv_title_game_to_earn, 11);
        viewIdMap.put(R.id.gv_task_to_earn, 12);
    }

    private long dirtyFlags = -1;

    public FragmentFastEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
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

    private FragmentFastEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // gridSecond receives slot 9 and gridThird slot 12, following the map above. The title
        // TextViews go in as slots 5, 11 and 8, and the base class does not keep them.
        super(bindingComponent, view, 0
                , (com.miroto.mumulibrary.view.elastic.ElasticImageView) bindings[3]
                , (com.miroto.utillibrary.widget.MyGridView) bindings[6]
                , (com.miroto.utillibrary.widget.MyGridView) bindings[9]
                , (com.miroto.utillibrary.widget.MyGridView) bindings[12]
                , (com.miroto.mumulibrary.view.MarqueeView) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.miroto.mumulibrary.view.CommonTitleView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
        );
        // The root FrameLayout is slot 0; clearing its plain tag comes before setRootTag attaches
        // this binding.
        this.rootLayout = (FrameLayout) bindings[0];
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
