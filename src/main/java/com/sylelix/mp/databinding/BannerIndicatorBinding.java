/*
 * Binding for the banner_indicator layout, holding final references to its root FrameLayout, a
 * separate StatusBackBinding object and a CoolIndicator. An instance comes either from inflating
 * the layout through an inflate overload or from wrapping an already inflated view through bind.
 * Each overload without a component argument fetches DataBindingUtil's default component, which
 * may be null if none was set, and forwards to the overload that takes it.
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

import com.sylelix.mp.R;

import views.CoolIndicator;

public abstract class BannerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final StatusBackBinding includedBar;

  @NonNull
  public final CoolIndicator indicator;

  /**
   * Hands the first three arguments to ViewDataBinding unchanged and stores the views; the fields
   * are final, so these references stay fixed for the binding's lifetime.
   */
  protected BannerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, StatusBackBinding includedBar, CoolIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.includedBar = includedBar;
    this.indicator = indicator;
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent and stays detached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_indicator, null, false, component);
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_indicator, root, attachToRoot, component);
  }

  public static BannerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static BannerIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast; the view
    // passed in is expected to come from banner_indicator.
    return (BannerIndicatorBinding) ViewDataBinding.bind(component, view, R.layout.banner_indicator);
  }
}
