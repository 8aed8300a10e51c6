/*
 * Base fragment that caches the host activity and application context in onCreate, then lets
 * subclasses build their view in setupViews. The lifecycle order is onCreate, which calls
 * initFragment, then onCreateView, which stores the inflater and container before calling
 * setupViews so that inflateLayout can use them. Whatever rootView holds after setupViews becomes
 * the fragment's view, and if nothing was set the Fragment default is returned. The startActivity
 * overloads pass the cached activity to ActivityLauncher.
 */
package com.jalvazo.liketime.fragment.infrastructure;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvazo.liketime.util.ActivityLauncher;

/**
 * <p>fragment的基类,通过继承该类可以简化fragment的初始化工作
 */
public abstract class BaseFragment extends Fragment {
    /**
     * <p>当前fragment的根布局
     */
    private View rootView;

    /**
     * <p>当前fragment关联的activity
     */
    public FragmentActivity activity;

    /**
     * <p>当前app的applicationContext
     */
    public Context appContext;
    /**
     * Set at the start of each onCreateView and null before that, so inflateLayout works only from
     * setupViews onward.
     */
    protected LayoutInflater layoutInflater;
    /**
     * Parent given to onCreateView, which may be null; it is used only to supply layout params
     * when inflating.
     */
    private ViewGroup container;

    public View getRootView() {
        return rootView;
    }

    /**
     * <p>该方法应在{@link BaseFragment#setupViews(Bundle)}中调用,作为根布局的加载
     *
     * @param layoutId 布局文件ID
     */
    public void inflateLayout(int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        setRootView(layoutInflater.inflate(layoutId, container, false));
    }

    /**
     * <p>设置根布局
     *
     * @param view 根布局
     */
    public void setRootView(View view) {
        rootView = view;
    }

    /**
     * <p>初始化activity和applicationContext,并且调用initFragment
     *
     * @param savedInstanceState 参数
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        appContext = getActivity().getApplicationContext();
        initFragment();
    }

    /**
     * <p>该方法为子类Fragment提供所需方法,用于初始化、逻辑操作、监听器,该方法早于{@link Fragment#onActivityCreated(Bundle)}
     * 和{@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}, 不推荐在该方法中显示弹窗
     */
    public abstract void initFragment();

    /**
     * <p>保存LayoutInflater和ViewGroup, 调用setupViews初始化View
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return 返回root view, 未设置时返回父类的结果
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        setupViews(savedInstanceState);
        // A subclass that calls neither inflateLayout nor setRootView gets the Fragment default
        // view instead.
        if (rootView == null)
            return super.onCreateView(inflater, container, savedInstanceState);
        else
            return rootView;
    }

    /**
     * <p>空实现,该方法为子类Fragment提供所需方法,用于初始化view、初始化Data，如果是替换该方法注意{@link BaseFragment#setRootView(View)}和{@link BaseFragment#getRootView()}的使用
     *
     * @param savedInstanceState savedInstanceState
     */
    protected void setupViews(Bundle savedInstanceState) {
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * 启动Activity
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * data may be null, as the shorter overloads pass it. Both launch paths use the activity
     * cached in onCreate, so they need onCreate to have run.
     */
    protected void startActivity(Class<?> clazz, Bundle data) {
        ActivityLauncher.startActivity(activity, clazz, data);
    }

    protected void startActivity(String path) {
        startActivity(path, null);
    }

    protected void startActivity(String path, Bundle data) {
        ActivityLauncher.startActivity(activity, path, data);
    }
}
