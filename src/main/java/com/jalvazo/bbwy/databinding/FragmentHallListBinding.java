/*
 * Abstract base for a refreshable list binding. It exposes a loading view, a RecyclerView and a
 * SmartRefreshLayout as public final fields set once by the subclass. The classic header and
 * footer arguments are accepted but not kept.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.bbwy.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class FragmentHallListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rclTask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The constructor takes five views after the base arguments and stores three of them.
   */
  protected FragmentHallListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter classicsFooter, ClassicsHeader classicsHeader, LoadingView loadingView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    // rclTask is the same RecyclerView instance as recyclerView, so both fields address one list.
    this.rclTask = recyclerView;
    // refreshLayout is the last field set.
    this.refreshLayout = refreshLayout;
  }
}
