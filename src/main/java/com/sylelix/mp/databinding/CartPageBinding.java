/*
 * Gives typed access to the views of layout R.layout.a2 and provides static inflate and bind
 * factories for them through ViewDataBinding. The factories return the instance from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the bind path casts it to this
 * abstract type. The constructor stores each view once in a final field. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and hands it to a deprecated
 * overload that takes the component. As a result, the layout id appears only in three methods.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.CapitalPotionRv;
import views.DinTextView;
import views.FakeBoldTextView;
import views.skinView.SkinIndicatorView;

/**
 * Abstract, so callers cannot construct it with new; they obtain instances from the static inflate
 * and bind methods below.
 */
public abstract class CartPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout cartLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final DinTextView totalPriceText;

  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final DinTextView discountText;

  @NonNull
  public final DinTextView shippingText;

  @NonNull
  public final SkinIndicatorView skinIndicator;

  @NonNull
  public final DinTextView countText;

  @NonNull
  public final FakeBoldTextView emptyText;

  @NonNull
  public final CapitalPotionRv recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final DinTextView summaryText;

  @NonNull
  public final ViewPager2 vpMenu;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final DinTextView payText;

  /**
   * Protected, so only subclasses or same-package code can call it. Many parameters share a type
   * (six DinTextView, six LinearLayout, four TextView), so a swapped argument still compiles but
   * binds the wrong view to a field.
   */
  protected CartPageBinding(Object component, View root, int localFieldCount, TextView titleText,
      AppBarLayout appBar, LinearLayout headerLayout, CheckBox selectAllCheckBox,
      LinearLayout bottomLayout, LinearLayout cartLayout, LinearLayout footerLayout,
      FrameLayout contentContainer, DinTextView totalPriceText, LinearLayout checkoutLayout,
      DinTextView discountText, DinTextView shippingText, SkinIndicatorView skinIndicator,
      DinTextView countText, FakeBoldTextView emptyText, CapitalPotionRv recyclerView,
      SmartRefreshLayout refreshLayout, TextView currencyText, TextView deleteText, TextView selectText,
      DinTextView summaryText, ViewPager2 vpMenu, LinearLayout bottomBar, DinTextView payText) {
    // The superclass constructor has to run first and receives component, root and localFieldCount
    // unchanged; the assignments after it only copy references.
    super(component, root, localFieldCount);
    this.titleText = titleText;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.selectAllCheckBox = selectAllCheckBox;
    this.bottomLayout = bottomLayout;
    this.cartLayout = cartLayout;
    this.footerLayout = footerLayout;
    this.contentContainer = contentContainer;
    this.totalPriceText = totalPriceText;
    this.checkoutLayout = checkoutLayout;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.skinIndicator = skinIndicator;
    this.countText = countText;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.currencyText = currencyText;
    this.deleteText = deleteText;
    this.selectText = selectText;
    this.summaryText = summaryText;
    this.vpMenu = vpMenu;
    this.bottomBar = bottomBar;
    this.payText = payText;
  }

  @NonNull
  public static CartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated two-argument form, so the result is inflated
    // with no parent ViewGroup and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the new hierarchy is added to
    // root; with false, a non-null root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a2, root, attachToRoot, component);
  }

  @NonNull
  public static CartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the four-argument form except that the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root without parent layout
    // parameters until it is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a2, null, false, component);
  }

  public static CartPageBinding bind(@NonNull View view) {
    // Expects a view that is already inflated from R.layout.a2 and passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind yields a binding of another type
    // for this view.
    return (CartPageBinding) ViewDataBinding.bind(component, view, R.layout.a2);
  }
}
