/*
 * Exposes the title bar, the sliding tab strip and the ViewPager of R.layout.activity_ipo as final
 * fields. inflate creates the views and bind adopts views that already exist. Either way
 * ViewDataBinding builds the subclass, which passes the three views to the constructor in
 * parameter order.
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
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * IPO centre tabs.
 */
public abstract class ActivityIpoBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three views arrive already cast. The argument order here and in the subclass must stay the
   * same.
   */
  protected ActivityIpoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityIpoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so it behaves exactly like the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIpoBinding>inflateInternal(inflater, R.layout.activity_ipo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityIpoBinding>inflateInternal(inflater, R.layout.activity_ipo, null, false, component);
  }

  /**
   * The view has to be the root of a tree inflated from activity_ipo.
   */
  public static ActivityIpoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIpoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIpoBinding) bind(component, view, R.layout.activity_ipo);
  }
}
