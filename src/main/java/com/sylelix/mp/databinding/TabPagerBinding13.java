/*
 * Wraps layout R.layout.J0 with three typed view fields and static factories that inflate it or
 * bind an existing view. Factories without a component pass DataBindingUtil.getDefaultComponent()
 * to deprecated overloads, which alone call ViewDataBinding with R.layout.J0.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.BaseBar;

/**
 * Abstract; callers get instances from inflate or bind.
 */
public abstract class TabPagerBinding13 extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each parameter has its own type, so a misordered argument fails to compile.
   */
  protected TabPagerBinding13(Object component, View root, int localFieldCount, BaseBar titleBar,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    // component, root and localFieldCount go to ViewDataBinding before the fields are set.
    super(component, root, localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabPagerBinding13 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding13 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False with a non-null root uses root only
    // for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.J0, root, attachToRoot, component);
  }

  @NonNull
  public static TabPagerBinding13 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding13 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.J0, null, false, component);
  }

  public static TabPagerBinding13 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding13 bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException results if the view's binding is of another type.
    return (TabPagerBinding13) ViewDataBinding.bind(component, view, R.layout.J0);
  }
}
