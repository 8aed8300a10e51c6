/*
 * Abstract base for a container fragment binding that exposes only its loading view. The
 * FrameLayout argument is accepted but not stored, and both views come from the subclass.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.view.LoadingView;

public abstract class FragmentFlContainerBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  protected FragmentFlContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }
}
