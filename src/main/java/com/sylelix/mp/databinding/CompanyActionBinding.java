/*
 * Holds typed references to a SlidingTabLayout2 and a ViewPager2 from the R.layout.G layout, and
 * offers static factories that inflate that layout or bind an existing view tree to it. The
 * non-deprecated overloads pass the default component from DataBindingUtil to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.G. The library
 * then returns the concrete subclass, which supplies both views through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;

import com.sylelix.mp.R;

/**
 * Company action tabs.
 */
public abstract class CompanyActionBinding extends ViewDataBinding {
  /**
   * This field and G3 are set once in the constructor; the constructor does no null check.
   */
  @NonNull
  public final SlidingTabLayout2 F3;

  @NonNull
  public final ViewPager2 G3;

  /**
   * F3 must be the SlidingTabLayout2 and G3 the ViewPager2; the order of the parameters decides
   * which view goes into which field.
   */
  protected CompanyActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout2 F3,
      ViewPager2 G3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.G3 = G3;
  }

  @NonNull
  public static CompanyActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as calling the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompanyActionBinding>inflateInternal(inflater, R.layout.G, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CompanyActionBinding>inflateInternal(inflater, R.layout.G, null, false, component);
  }

  public static CompanyActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base bind returns for R.layout.G back to this type.
    return (CompanyActionBinding) bind(component, view, R.layout.G);
  }
}
