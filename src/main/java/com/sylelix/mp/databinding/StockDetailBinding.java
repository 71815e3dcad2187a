/*
 * Binds the large layout R.layout.H2 to view references. Mostly these are text fields, many typed
 * as custom views from the views package, along with LinearLayout groups, two FrameLayout
 * containers, a flipper, a progress view and a NestedScrollView. Every reference is assigned once
 * in the protected constructor and never changes. Callers get an instance from bindView, for an
 * inflated tree, or inflateView, for a new one. The overloads that omit a binding component insert
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads hand the layout id to
 * ViewDataBinding and cast the result to StockDetailBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.sylelix.mp.R;

import views.DinTextView;
import views.DynamicExpandableTextView;
import views.FakeBoldTextView;
import views.IPOProgressView;
import views.PingTextView;
import views.ViewsFlipper;

/**
 * Exposes the thirty-nine views of R.layout.H2 as final fields, fixed at construction. Instances
 * come only from the static bindView and inflateView methods or a subclass, because the class is
 * abstract.
 */
public abstract class StockDetailBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final FakeBoldTextView nameText;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  /**
   * Typed as ViewsFlipper from the views package. This binding only stores the reference and never
   * drives it.
   */
  @androidx.annotation.NonNull
  public final ViewsFlipper flipper;

  @androidx.annotation.NonNull
  public final DinTextView priceText;

  @androidx.annotation.NonNull
  public final TextView changeText;

  @androidx.annotation.NonNull
  public final DynamicExpandableTextView descriptionText;

  @androidx.annotation.NonNull
  public final IPOProgressView progressView;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final ImageView arrowImage;

  @androidx.annotation.NonNull
  public final DinTextView highText;

  @androidx.annotation.NonNull
  public final PingTextView pingText;

  @androidx.annotation.NonNull
  public final DinTextView lowText;

  @androidx.annotation.NonNull
  public final TextView openText;

  @androidx.annotation.NonNull
  public final TextView closeText;

  @androidx.annotation.NonNull
  public final DinTextView volumeText;

  @androidx.annotation.NonNull
  public final DinTextView turnoverText;

  /**
   * chartContainer and klineContainer are plain FrameLayouts. The binding adds nothing to them, so
   * any child views must be added by the caller.
   */
  @androidx.annotation.NonNull
  public final FrameLayout chartContainer;

  @androidx.annotation.NonNull
  public final TextView tipText;

  @androidx.annotation.NonNull
  public final DinTextView marketCapText;

  @androidx.annotation.NonNull
  public final FrameLayout klineContainer;

  /**
   * The NestedScrollView from androidx.core wraps scrolling content. Its reference lets callers
   * control scroll position directly.
   */
  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final DinTextView peText;

  @androidx.annotation.NonNull
  public final TextView pbText;

  @androidx.annotation.NonNull
  public final TextView dateText;

  @androidx.annotation.NonNull
  public final TextView sourceText;

  @androidx.annotation.NonNull
  public final LinearLayout tagLayout;

  @androidx.annotation.NonNull
  public final DinTextView ratioText;

  @androidx.annotation.NonNull
  public final DinTextView rateText;

  @androidx.annotation.NonNull
  public final TextView amountText;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final DinTextView statText;

  @androidx.annotation.NonNull
  public final TextView unitText;

  @androidx.annotation.NonNull
  public final TextView noteText;

  @androidx.annotation.NonNull
  public final TextView minAmountText;

  @androidx.annotation.NonNull
  public final TextView publishQuantityText;

  @androidx.annotation.NonNull
  public final LinearLayout financeLayout;

  @androidx.annotation.NonNull
  public final TextView financeMultipleText;

  @androidx.annotation.NonNull
  public final TextView sponsorText;

  /**
   * The thirty-nine views are matched to fields purely by position. Many arguments share TextView
   * or DinTextView, so a shifted argument, such as peText and ratioText swapped, compiles and puts
   * a value in the wrong place. Any change to the parameter list must keep the subclass's call in
   * the same order.
   */
  protected StockDetailBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, FakeBoldTextView nameText,
      LinearLayout infoLayout, ViewsFlipper flipper, DinTextView priceText,
      TextView changeText, DynamicExpandableTextView descriptionText,
      IPOProgressView progressView, ImageView iconImage, ImageView arrowImage,
      DinTextView highText, PingTextView pingText, DinTextView lowText, TextView openText,
      TextView closeText, DinTextView volumeText, DinTextView turnoverText,
      FrameLayout chartContainer, TextView tipText, DinTextView marketCapText,
      FrameLayout klineContainer, NestedScrollView scrollView, DinTextView peText,
      TextView pbText, TextView dateText, TextView sourceText, LinearLayout tagLayout,
      DinTextView ratioText, DinTextView rateText, TextView amountText, TextView countText,
      DinTextView statText, TextView unitText, TextView noteText, TextView minAmountText,
      TextView publishQuantityText, LinearLayout financeLayout, TextView financeMultipleText,
      TextView sponsorText) {
    // The superclass receives the root view and localFieldCount before the field assignments. No
    // field is read during construction, so the assignment order here does not matter.
    super(bindingComponent, view, localFieldCount);
    this.titleText = titleText;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.flipper = flipper;
    this.priceText = priceText;
    this.changeText = changeText;
    this.descriptionText = descriptionText;
    this.progressView = progressView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.highText = highText;
    this.pingText = pingText;
    this.lowText = lowText;
    this.openText = openText;
    this.closeText = closeText;
    this.volumeText = volumeText;
    this.turnoverText = turnoverText;
    this.chartContainer = chartContainer;
    this.tipText = tipText;
    this.marketCapText = marketCapText;
    this.klineContainer = klineContainer;
    this.scrollView = scrollView;
    this.peText = peText;
    this.pbText = pbText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.tagLayout = tagLayout;
    this.ratioText = ratioText;
    this.rateText = rateText;
    this.amountText = amountText;
    this.countText = countText;
    this.statText = statText;
    this.unitText = unitText;
    this.noteText = noteText;
    this.minAmountText = minAmountText;
    this.publishQuantityText = publishQuantityText;
    this.financeLayout = financeLayout;
    this.financeMultipleText = financeMultipleText;
    this.sponsorText = sponsorText;
  }

  /**
   * For an existing view inflated from R.layout.H2. Data binding looks up the binding for that
   * layout, and the cast throws if the result is not a StockDetailBinding.
   */
  public static StockDetailBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDetailBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
    return ((StockDetailBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.H2));
  }

  /**
   * Inflates with no parent by going through the two-argument overload with the default component.
   */
  @androidx.annotation.NonNull
  public static StockDetailBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
    return inflateView(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers inflating into a fragment container usually pass the container with attachToParent
   * false. That keeps its layout params and leaves attaching to the framework.
   */
  @androidx.annotation.NonNull
  public static StockDetailBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflateView(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation for this layout ends here, with R.layout.H2 passed to
   * ViewDataBinding.inflateInternal and the returned binding cast to this type.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static StockDetailBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
    return ((StockDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.H2, viewGroup, attachToParent, bindingComponent));
  }

  /**
   * Passes a null parent and false, so the root is detached and its XML layout params are not
   * applied.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static StockDetailBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    return ((StockDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.H2, null, false, bindingComponent));
  }
}
