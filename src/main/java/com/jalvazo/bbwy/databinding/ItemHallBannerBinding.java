package com.jalvazo.bbwy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The banner item binds no views: the adapter reads them through its holder.
 */
public abstract class ItemHallBannerBinding extends ViewDataBinding {
  protected ItemHallBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
