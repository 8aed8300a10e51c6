/*
 * Abstract base for a fast-earn fragment binding, exposing a title bar, a marquee, an elastic
 * image and three section layouts, each paired with a grid, as public final fields. The subclass
 * supplies every view once through the constructor, which copies them into fields.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miroto.mumulibrary.view.CommonTitleView;
import com.miroto.mumulibrary.view.MarqueeView;
import com.miroto.mumulibrary.view.elastic.ElasticImageView;
import com.miroto.utillibrary.widget.MyGridView;

public abstract class FragmentFastEarnBinding extends ViewDataBinding {
  @NonNull
  public final ElasticImageView imageView;

  @NonNull
  public final MyGridView gridFirst;

  @NonNull
  public final MyGridView gridSecond;

  @NonNull
  public final MyGridView gridThird;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout sectionFirst;

  @NonNull
  public final RelativeLayout sectionSecond;

  @NonNull
  public final RelativeLayout sectionThird;

  @NonNull
  public final CommonTitleView titleBar;

  /**
   * The three trailing TextView parameters are accepted but not stored, so section titles are
   * reachable only through the view tree.
   */
  protected FragmentFastEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticImageView imageView, MyGridView gridFirst, MyGridView gridSecond, MyGridView gridThird,
      MarqueeView marqueeView, RelativeLayout sectionFirst, RelativeLayout sectionSecond,
      RelativeLayout sectionThird, CommonTitleView titleBar, TextView textView, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // gridFirst, gridSecond and gridThird are filled purely by argument position, so the subclass
    // decides which grid view lands in each field.
    this.gridFirst = gridFirst;
    this.gridSecond = gridSecond;
    this.gridThird = gridThird;
    this.marqueeView = marqueeView;
    // The section fields pair with the grids by the same argument order: sectionFirst with
    // gridFirst, and so on.
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
    this.titleBar = titleBar;
  }
}
