/*
 * Holds typed references to the views of R.layout.fragment_options and offers static ways to
 * create or attach a binding. The views are noNetworkTip, a tab container, a SlidingTabLayout, a
 * search ImageView and a ViewPager. Inflate overloads go through ViewDataBinding.inflateInternal
 * with that layout id, while bind wraps an existing root view. Each overload lacking a component
 * argument forwards to the one taking it, passing DataBindingUtil.getDefaultComponent(). Instances
 * come from a subclass that locates the views and passes them to the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.sylelix.mp.R;

/**
 * Watchlist tabs with a search button.
 */
public abstract class OptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noNetworkTip;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * The tab strip type comes from the com.flyco.tablayout library, not the platform.
   */
  @NonNull
  public final SlidingTabLayout tabIndicator;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are assigned positionally, so the subclass must supply the views in this parameter
   * order.
   */
  protected OptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noNetworkTip,
      LinearLayout tabContainer,
      SlidingTabLayout tabIndicator,
      ImageView btnSearch,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetworkTip = noNetworkTip;
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.btnSearch = btnSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false and a non-null root,
    // root only supplies layout params. The binding is returned either way.
    return ViewDataBinding.<OptionsFragmentBinding>inflateInternal(inflater, R.layout.fragment_options, root, attachToRoot, component);
  }

  @NonNull
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the root view.
    return ViewDataBinding.<OptionsFragmentBinding>inflateInternal(inflater, R.layout.fragment_options, null, false, component);
  }

  public static OptionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of R.layout.fragment_options.
    return (OptionsFragmentBinding) bind(component, view, R.layout.fragment_options);
  }
}
