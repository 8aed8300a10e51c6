/*
 * Abstract binding base exposing the mystery gift layout's indicator and pager as final non-null
 * fields. The generated subclass fills them once from its slot array in the constructor.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the circle indicator and the pager it follows.
 */
public abstract class FragmentMysteryGiftBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentMysteryGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
