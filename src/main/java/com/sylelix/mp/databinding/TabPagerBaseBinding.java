/*
 * Gives typed access to five views of layout L2 (two plain Views, a SlidingTabLayout2, an
 * ImageView and a ViewPager2) and offers static factories that inflate L2 or bind to a view
 * inflated from it. The fields are final and set once by the protected constructor. The layout's
 * implementing binding calls that constructor with the views it found, so every field refers to a
 * view of that one tree.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;

import com.sylelix.mp.R;

/**
 * Trading tabs.
 */
public abstract class TabPagerBaseBinding extends ViewDataBinding {
  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View K3;

  @NonNull
  public final View I3;

  @NonNull
  public final SlidingTabLayout2 H3;

  @NonNull
  public final ImageView G3;

  @NonNull
  public final ViewPager2 M3;

  /**
   * Parameter order must match the slot order the implementing class passes: K3, I3, H3, G3, M3.
   */
  protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View K3,
      View I3,
      SlidingTabLayout2 H3,
      ImageView G3,
      ViewPager2 M3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.K3 = K3;
    this.I3 = I3;
    this.H3 = H3;
    this.G3 = G3;
    this.M3 = M3;
  }

  @NonNull
  public static TabPagerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only to build layout parameters
    // for the inflated root.
    return ViewDataBinding.<TabPagerBaseBinding>inflateInternal(inflater, R.layout.L2, root, attachToRoot, component);
  }

  @NonNull
  public static TabPagerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the L2 root's XML layout parameters are not applied until the view is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TabPagerBaseBinding>inflateInternal(inflater, R.layout.L2, null, false, component);
  }

  public static TabPagerBaseBinding bind(@NonNull View view) {
    // The view should be the root of an inflated L2 layout, because the binding is resolved by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabPagerBaseBinding) bind(component, view, R.layout.L2);
  }
}
