/*
 * Exposes four views of one fragment layout as typed, final fields, so callers reach them without
 * findViewById. A subclass constructor finds the views and passes them to the protected
 * constructor, which first runs the ViewDataBinding constructor. After that the fields stay fixed
 * for the life of the binding.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.bbwy.view.LoadingView;
import com.miroto.mumulibrary.view.CommonTitleView;
import com.miroto.mumulibrary.view.refresh.PullToRefreshLayout;

/**
 * Holds the title bar, the loading view and the refreshable log list.
 */
public abstract class FragmentScratchTicketLogBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView titleBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters arrive in field order, and the subclass casts each view before this call, so a view
   * of the wrong type fails there.
   */
  protected FragmentScratchTicketLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView titleBar,
      LoadingView loadingView,
      PullToRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
