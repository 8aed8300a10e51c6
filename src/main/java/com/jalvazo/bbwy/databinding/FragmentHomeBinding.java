/*
 * Abstract binding base that exposes the home layout's bottom tab bar as a final, non-null field,
 * set once by the generated subclass.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Holds the bottom tab bar; the tab fragments go into fl_container.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final PageNavigationView bottomTab;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageNavigationView bottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTab = bottomTab;
  }
}
