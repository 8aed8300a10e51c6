/*
 * Abstract binding base that keeps the scratch ticket layout's two text views, loading view,
 * PullToRefreshLayout and RecyclerView as final non-null fields. The generated subclass finds and
 * casts them, then passes them through the constructor in this order.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.bbwy.view.LoadingView;
import com.miroto.mumulibrary.view.refresh.PullToRefreshLayout;

/**
 * Holds the two header links, the loading view and the refreshable ticket list.
 */
public abstract class FragmentScratchTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentScratchTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryTextView,
      TextView secondaryTextView,
      LoadingView loadingView,
      PullToRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    // Each view argument is stored by position, so swapping two same-typed arguments, such as the
    // two TextViews, would silently swap the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
