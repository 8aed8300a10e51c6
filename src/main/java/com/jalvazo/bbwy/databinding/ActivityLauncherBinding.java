/*
 * Abstract base for the launcher layout's data binding. It exposes four views as public final
 * fields, and each is set once from views the subclass has already looked up. The ImageView and
 * first TextView arguments are accepted but not stored.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout adDisplayFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imageView, TextView textView, LinearLayout linearLayout,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    // adDisplayFrame is given the same FrameLayout as frameContainer, so both fields refer to one
    // view object.
    this.adDisplayFrame = frameContainer;
    this.contentLayout = linearLayout;
    this.titleText = textView2;
  }
}
