/*
 * Abstract binding base holding typed references to the hall main layout's four views. The
 * generated subclass passes them in from its slot array, and the constructor stores each one in a
 * final field.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaychan.viewlib.NumberRunningTextView;
import com.miroto.mumulibrary.view.elastic.ElasticFrameLayout;

/**
 * Holds the tab strip, the fast-withdraw entry with its running amount, and the pager.
 */
public abstract class FragmentHallMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final ElasticFrameLayout eflFastWithdraw;

  @NonNull
  public final NumberRunningTextView runningTextView;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentHallMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTabContainer,
      ElasticFrameLayout eflFastWithdraw,
      NumberRunningTextView runningTextView,
      ViewPager viewPager) {
    // Subclasses must pass the views in this parameter order, since each argument is stored by
    // position.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabContainer = llTabContainer;
    this.eflFastWithdraw = eflFastWithdraw;
    this.runningTextView = runningTextView;
    this.viewPager = viewPager;
  }
}
