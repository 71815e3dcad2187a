/*
 * Abstract binding for layout o2 with five views: a placeholder View, a LinearLayout tabBar, a
 * SlidingTabLayout, an ImageView searchButton and a ViewPager. The generated subclass casts
 * mapBindings slots 1 to 5 into the constructor in that order. The static factories forward to
 * inflateInternal or ViewDataBinding.bind with R.layout.o2, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.sylelix.mp.R;

/**
 * Market tabs with a search button.
 */
public abstract class FragmentSearchTabsBinding extends ViewDataBinding {
  @NonNull
  public final View placeholderView;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * This is the SlidingTabLayout class paired with the older ViewPager, not the SlidingTabLayout2
   * used with ViewPager2 in the market flow binding.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must stay in step with the Impl's bindings[1] to bindings[5] casts.
   */
  protected FragmentSearchTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView,
      LinearLayout tabBar,
      SlidingTabLayout tabLayout,
      ImageView searchButton,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.tabBar = tabBar;
    this.tabLayout = tabLayout;
    this.searchButton = searchButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSearchTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchTabsBinding>inflateInternal(inflater, R.layout.o2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot return the inflated tree unattached.
    return ViewDataBinding.<FragmentSearchTabsBinding>inflateInternal(inflater, R.layout.o2, null, false, component);
  }

  /**
   * Default-component shortcut to the deprecated overload below.
   */
  public static FragmentSearchTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchTabsBinding) bind(component, view, R.layout.o2);
  }
}
