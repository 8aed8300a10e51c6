/*
 * Abstract binding base that keeps typed references to the withdraw state layout's views, so
 * callers reach them without findViewById. The generated subclass finds the views, casts them and
 * passes them in through the constructor. The constructor stores every view argument after the
 * first in a final field.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.view.LoadingView;
import com.miroto.mumulibrary.view.CommonTitleView;
import com.miroto.mumulibrary.view.elastic.ElasticTextView;

/**
 * Holds the withdraw state page: title bar, loading view, state icon and texts, the order rows and the confirm
 * button. The banner FrameLayout argument is not kept.
 */
public abstract class ActivityWithdrawStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CommonTitleView topToolBar;

  @NonNull
  public final TextView failureReasonText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final ElasticTextView confirmButton;

  /** Argument order must match the casts in ActivityWithdrawStateBindingImpl. */
  protected ActivityWithdrawStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBanner, ImageView statusIcon, LoadingView loadingView, CommonTitleView topToolBar,
      TextView failureReasonText, TextView amountText, TextView statusText, TextView statusDesc,
      TextView timeText, TextView channelText, ElasticTextView confirmButton) {
    // _localFieldCount is handed on unchanged to ViewDataBinding, which sizes its observer slots
    // for observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and marked @NonNull, so each view must be non-null here and cannot be
    // replaced later.
    this.statusIcon = statusIcon;
    this.loadingView = loadingView;
    this.topToolBar = topToolBar;
    this.failureReasonText = failureReasonText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.statusDesc = statusDesc;
    this.timeText = timeText;
    this.channelText = channelText;
    this.confirmButton = confirmButton;
  }
}
