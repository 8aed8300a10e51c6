/*
 * Abstract base for the withdraw-record layout's binding, holding the loading view and toolbar as
 * public final fields set once by the subclass. The FrameLayout argument is accepted but not kept.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.view.LoadingView;
import com.miroto.utillibrary.widget.TopToolBar;

public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TopToolBar toolBar;

  protected ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LoadingView loadingView, TopToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.toolBar = toolBar;
  }
}
