/*
 * Exposes fourteen views of one layout as final, typed fields: an ImageView, a LinearLayout
 * container, a RecyclerView, an EditText and ten TextViews, three of them named as buttons. A
 * subclass locates the views and hands them to the protected constructor in declaration order.
 * That constructor first sets up ViewDataBinding with the root. Because the button fields are
 * typed as TextView, callers get only TextView and View methods on them.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the sign-in withdraw page: header amounts, sign-in count and button, the day list and the amount input.
 */
public abstract class PackageMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView primaryButton;

  /**
   * Ten parameters share the TextView type, so passing titleText where subtitleText belongs still
   * compiles. Only the position in this list decides which field receives which view.
   */
  protected PackageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      TextView priceText,
      LinearLayout headerLayout,
      TextView titleText,
      TextView subtitleText,
      TextView footerText,
      TextView noteText,
      TextView statusText,
      TextView countText,
      TextView actionButton,
      RecyclerView itemList,
      EditText searchInput,
      TextView secondaryButton,
      TextView primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.countText = countText;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.searchInput = searchInput;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
  }
}
