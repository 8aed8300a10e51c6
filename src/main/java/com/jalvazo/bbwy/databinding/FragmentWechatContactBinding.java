/*
 * Keeps the ImageView and TextView of one fragment layout as final, typed fields. A subclass fills
 * them once through the protected constructor, after ViewDataBinding has set up the root.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the contact picture and the copy text.
 */
public abstract class FragmentWechatContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  protected FragmentWechatContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
