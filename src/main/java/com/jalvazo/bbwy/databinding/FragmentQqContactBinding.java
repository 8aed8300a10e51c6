/*
 * Abstract binding base that gives callers the qq contact layout's image view and text view as
 * final non-null fields, set once by the generated subclass.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the group picture and the copy text.
 */
public abstract class FragmentQqContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  protected FragmentQqContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
