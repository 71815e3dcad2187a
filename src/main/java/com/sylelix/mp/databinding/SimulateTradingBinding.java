/*
 * Holds the four views of layout k0 (a BaseBar title bar, a SlidingTabLayout2, a FrameLayout and a
 * ViewPager2) and offers static factories that inflate k0 or attach to a view already inflated
 * from it. Every inflate overload ends in inflateInternal with R.layout.k0, and both bind
 * overloads pass the same id to ViewDataBinding.bind. The binding created for that layout fills
 * the fields through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * View references of the layout that TabPagerBinding16 binds.
 */
public abstract class SimulateTradingBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ViewPager2 viewPager;

  protected SimulateTradingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      SlidingTabLayout2 tabLayout,
      FrameLayout tabContainer,
      ViewPager2 viewPager) {
    // The fields are final and set only here, so each one refers to a view of the one inflated
    // tree for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SimulateTradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimulateTradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the inflated root.
    return ViewDataBinding.<SimulateTradingBinding>inflateInternal(inflater, R.layout.k0, root, attachToRoot, component);
  }

  @NonNull
  public static SimulateTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the XML root are not applied until the caller
    // adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimulateTradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SimulateTradingBinding>inflateInternal(inflater, R.layout.k0, null, false, component);
  }

  public static SimulateTradingBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated k0 layout; the binding resolved for that
    // layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimulateTradingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimulateTradingBinding) bind(component, view, R.layout.k0);
  }
}
