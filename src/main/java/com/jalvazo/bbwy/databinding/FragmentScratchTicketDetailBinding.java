/*
 * Abstract binding base that keeps ten views of the scratch ticket detail layout as final non-null
 * fields: title bar, type text, two ScratchTicketViews, coin text, grid, result row with its image
 * and text, and loading view. The generated subclass fills them once through the constructor.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.view.LoadingView;
import com.miroto.mumulibrary.view.CommonTitleView;
import com.miroto.utillibrary.widget.ScratchTicketView;

/**
 * Holds the title bar, the two scratch areas, the prize grid and the result row.
 */
public abstract class FragmentScratchTicketDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView titleBar;

  @NonNull
  public final TextView tvScratchItemType;

  /**
   * The two ScratchTicketView fields share a type and differ only by position, so the subclass
   * must pass them in this order.
   */
  @NonNull
  public final ScratchTicketView firstTicketView;

  @NonNull
  public final ScratchTicketView secondTicketView;

  @NonNull
  public final TextView coinTextView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final LoadingView loadingView;

  protected FragmentScratchTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView titleBar,
      TextView tvScratchItemType,
      ScratchTicketView firstTicketView,
      ScratchTicketView secondTicketView,
      TextView coinTextView,
      GridView gridView,
      LinearLayout linearLayout,
      ImageView imageView,
      TextView thirdTextView,
      LoadingView loadingView) {
    // Each following argument is stored in the field of the same name, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvScratchItemType = tvScratchItemType;
    this.firstTicketView = firstTicketView;
    this.secondTicketView = secondTicketView;
    this.coinTextView = coinTextView;
    this.gridView = gridView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.thirdTextView = thirdTextView;
    this.loadingView = loadingView;
  }
}
