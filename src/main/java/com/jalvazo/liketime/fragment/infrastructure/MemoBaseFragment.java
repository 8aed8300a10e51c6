/*
 * Fixes the setupViews sequence for subclasses during onCreateView: first inflate the layout named
 * by getLayoutId, then call initView, then initData. initFragment gets an empty body, so
 * subclasses need not implement it.
 */
package com.jalvazo.liketime.fragment.infrastructure;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * <p> fragment替代实现，作为fragment的基类，去掉了 Fragment rootView 的手动实例化
 */
public abstract class MemoBaseFragment extends BaseFragment {


    /**
     * <p>提供子类覆盖的默认实现,该方法在{@link MemoBaseFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}中实现调用
     *
     * @param savedInstanceState 参数
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // Inflation must come first so that initView can find child views in the root view, and
        // initData runs last, once those views exist.
        inflateLayout(getLayoutId());
        initView();
        initData();
    }

    /**
     * <p>返回Fragment的View布局，该方法在{@link MemoBaseFragment#initView()}之前使用
     *
     * @return layoutId 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * <p>初始化view，通常在这里调用{@link android.view.View#findViewById(int)},该方法在{@link MemoBaseFragment#inflateLayout(int)}之后调用
     */
    public abstract void initView();

    /**
     * <p>初始化数据，该方法在{@link MemoBaseFragment#initView()}之后调用
     */
    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initFragment() {
    }
}
