/*
 * Abstract base for a hall fragment binding. It exposes elastic frames and images, an image view,
 * a loading view, a tab indicator, a marquee, a slide recycler, two text views and a view pager as
 * public final fields. The subclass passes every view once to the constructor, which copies most
 * into fields. The ConstraintLayout, the third TextView and the plain View are accepted but not
 * stored.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvazo.bbwy.view.LoadingView;
import com.miroto.mumulibrary.view.MarqueeView;
import com.miroto.mumulibrary.view.SlideRecyclerView;
import com.miroto.mumulibrary.view.elastic.ElasticFrameLayout;
import com.miroto.mumulibrary.view.elastic.ElasticImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHallBinding extends ViewDataBinding {
  @NonNull
  public final ElasticFrameLayout elasticFrameFirst;

  @NonNull
  public final ElasticImageView elasticImageFirst;

  @NonNull
  public final ElasticImageView elasticImageSecond;

  @NonNull
  public final ElasticFrameLayout elasticFrameSecond;

  @NonNull
  public final ElasticFrameLayout evShop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final SlideRecyclerView slideRecyclerView;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ElasticFrameLayout elasticFrameFirst,
      ElasticImageView elasticImageFirst, ElasticImageView elasticImageSecond,
      ElasticFrameLayout elasticFrameSecond, ImageView imageView, LoadingView loadingView,
      MagicIndicator magicIndicator, MarqueeView marqueeView,
      SlideRecyclerView slideRecyclerView, TextView textViewFirst, TextView textViewSecond,
      TextView textView, View view, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by argument position, so the subclass's argument order decides which view
    // each field names.
    this.elasticFrameFirst = elasticFrameFirst;
    this.elasticImageFirst = elasticImageFirst;
    this.elasticImageSecond = elasticImageSecond;
    this.elasticFrameSecond = elasticFrameSecond;
    // evShop is assigned the same view as elasticFrameSecond rather than a parameter of its own,
    // so both fields name one ElasticFrameLayout.
    this.evShop = elasticFrameSecond;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.magicIndicator = magicIndicator;
    this.marqueeView = marqueeView;
    this.slideRecyclerView = slideRecyclerView;
    // textViewFirst and textViewSecond are the first two TextView arguments; the third, textView,
    // is dropped.
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    // viewPager is the last argument.
    this.viewPager = viewPager;
  }
}
