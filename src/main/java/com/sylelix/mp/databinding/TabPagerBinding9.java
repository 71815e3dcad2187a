/*
 * Binds a layout made of a BaseBar, a SlidingTabLayout, a FrameLayout and a ViewPager from
 * androidx.viewpager. bind wraps an existing view tree, and inflate builds R.layout.e0. Each
 * convenience overload passes DataBindingUtil's default component to a deprecated overload that
 * calls ViewDataBinding and casts the result. R.layout.e0 and the R.layout.e used by
 * BackTabPagerBinding are different ids.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.BaseBar;

public abstract class TabPagerBinding9 extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  /**
   * The tab and pager types here, SlidingTabLayout and ViewPager, differ from
   * BackTabPagerBinding's SlidingTabLayout2 and ViewPager2. Code written against one binding's tab
   * and pager fields will not compile against the other's.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ViewPager viewPager;

  protected TabPagerBinding9(Object component, View root, int localFieldCount, BaseBar baseBar,
      SlidingTabLayout slidingTabLayout, FrameLayout frameContainer, ViewPager viewPager) {
    super(component, root, localFieldCount);
    this.baseBar = baseBar;
    this.slidingTabLayout = slidingTabLayout;
    this.frameContainer = frameContainer;
    this.viewPager = viewPager;
  }

  public static TabPagerBinding9 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding9 bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding of another class for
    // this view.
    return (TabPagerBinding9)ViewDataBinding.bind(component, view, R.layout.e0);
  }

  @NonNull
  public static TabPagerBinding9 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root non-null and attachToRoot false, root only supplies layout parameters. With
    // attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TabPagerBinding9)ViewDataBinding.inflateInternal(inflater, R.layout.e0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root, so the caller must attach getRoot() to a parent itself.
    return (TabPagerBinding9)ViewDataBinding.inflateInternal(inflater, R.layout.e0, null, false, component);
  }
}
