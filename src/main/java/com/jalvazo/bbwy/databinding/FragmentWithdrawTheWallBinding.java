/*
 * Holds three TextViews of one fragment layout as final fields; a subclass finds them and passes
 * them, in field order, to the protected constructor. All three share one type, so swapped
 * arguments still compile and show up only as the wrong text in each view.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the balance and pending amounts and the credit score.
 */
public abstract class FragmentWithdrawTheWallBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final TextView pendingAmount;

  @NonNull
  public final TextView tvCredit;

  protected FragmentWithdrawTheWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceAmount,
      TextView pendingAmount,
      TextView tvCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmount = balanceAmount;
    this.pendingAmount = pendingAmount;
    this.tvCredit = tvCredit;
  }
}
