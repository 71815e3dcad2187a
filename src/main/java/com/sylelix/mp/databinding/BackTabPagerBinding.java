/*
 * Holds typed references to the views of one layout so callers can reach them without lookups: a
 * BackView, an ImageView, a StatusView, a SlidingTabLayout2 tab strip, a FrameLayout, two text
 * views, a LinearLayout and a ViewPager2. The static factories either wrap a view that already
 * exists (bind) or inflate the layout and wrap the result (inflate). Every overload ends in a
 * ViewDataBinding call with the layout id R.layout.e. The shorter overloads fill in
 * DataBindingUtil's default component. The constructor takes views that are already resolved and
 * only stores them.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.sylelix.mp.R;

import views.BackView;
import views.DinTextView;
import views.StatusView;

public abstract class BackTabPagerBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DinTextView dinText;

  @NonNull
  public final ViewPager2 viewPager;

  protected BackTabPagerBinding(Object component, View root, int localFieldCount,
      BackView backView, ImageView imageView, StatusView statusView,
      SlidingTabLayout2 tabLayout, FrameLayout frameContainer, TextView titleText,
      LinearLayout contentLayout, DinTextView dinText, ViewPager2 viewPager) {
    // localFieldCount is handed unchanged to ViewDataBinding before any view field is stored.
    super(component, root, localFieldCount);
    this.backView = backView;
    this.imageView = imageView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.dinText = dinText;
    this.viewPager = viewPager;
  }

  public static BackTabPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackTabPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a binding of any other class fails here with
    // ClassCastException.
    return (BackTabPagerBinding)ViewDataBinding.bind(component, view, R.layout.e);
  }

  @NonNull
  public static BackTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With false,
    // root only supplies layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BackTabPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BackTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null, no parent layout parameters are applied and the view stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return (BackTabPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.e, null, false, component);
  }
}
