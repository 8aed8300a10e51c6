/*
 * Concrete, variable-free binding for the hall layout, whose root is a LoadingView. mapBindings
 * fills a fifteen-slot array with that root at 0 and fourteen id-tagged views at 1 to 14. The
 * private constructor casts those slots in the base parameter order. The dirtyFlags cycle of
 * invalidateAll, requestRebind and executeBindings only tracks whether a rebind is pending.
 */
package com.jalvazo.bbwy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvazo.bbwy.R;

public class FragmentHallBindingImpl extends FragmentHallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        // Slots start at 1 because mapBindings places the root at slot 0.
        viewIdMap.put(R.id.slide_recycler_view, 1);
        viewIdMap.put(R.id.marquee_view, 2);
        viewIdMap.put(R.id.et_scratch_ticket, 3);
        viewIdMap.put(R.id.et_lucky_wheel, 4);
        viewIdMap.put(R.id.efl_speech_voice, 5);
        viewIdMap.put(R.id.cl_speech_voice, 6);
        viewIdMap.put(R.id.tv_speech_voice_text, 7);
        viewIdMap.put(R.id.tv_speech_voice_tips, 8);
        viewIdMap.put(R.id.magic_indicator, 9);
        viewIdMap.put(R.id.ev_shop, 10);
        viewIdMap.put(R.id.iv_shop, 11);
        // This entry uses a raw integer id instead of an R.id constant; mapBindings treats it the
        // same way and fills slot 12 from the view carrying that id.
        viewIdMap.put(2131364251, 12);
        viewIdMap.put(R.id.v_line, 13);
        viewIdMap.put(R.id.view_pager, 14);
    }

    private long dirtyFlags = -1;

    public FragmentHallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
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

    private FragmentHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The first view argument is the ConstraintLayout at slot 6. elasticFrameSecond comes from
        // slot 10 (ev_shop), elasticImageFirst from slot 4 and elasticImageSecond from slot 3, so
        // the field names do not follow slot order.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[6]
                , (com.miroto.mumulibrary.view.elastic.ElasticFrameLayout) bindings[5]
                , (com.miroto.mumulibrary.view.elastic.ElasticImageView) bindings[4]
                , (com.miroto.mumulibrary.view.elastic.ElasticImageView) bindings[3]
                , (com.miroto.mumulibrary.view.elastic.ElasticFrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (com.jalvazo.bbwy.view.LoadingView) bindings[0]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
                , (com.miroto.mumulibrary.view.MarqueeView) bindings[2]
                , (com.miroto.mumulibrary.view.SlideRecyclerView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[13]
                , (ViewPager) bindings[14]
        );
        // The root is the LoadingView at slot 0, so its tag is cleared through the base field
        // before setRootTag attaches this binding.
        this.loadingView.setTag(null);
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
