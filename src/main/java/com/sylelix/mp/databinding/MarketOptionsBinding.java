/*
 * Gives typed access to a CoolIndicator F3 and a FrameLayout G3 from the R.layout.e2 layout, plus
 * factories that inflate that layout or attach a binding to an existing view. Overloads without a
 * component forward to the deprecated ones, passing the default component from DataBindingUtil.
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

import views.CoolIndicator;

import com.sylelix.mp.R;

/**
 * A web page with its loading bar.
 */
public abstract class MarketOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CoolIndicator F3;

  @NonNull
  public final FrameLayout G3;

  /**
   * Both views are final and are set once here, before the binding reaches any caller. The root
   * view itself is kept by ViewDataBinding, not by a field of this class.
   */
  protected MarketOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoolIndicator F3,
      FrameLayout G3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.G3 = G3;
  }

  @NonNull
  public static MarketOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root before the
    // binding is returned.
    return ViewDataBinding.<MarketOptionsBinding>inflateInternal(inflater, R.layout.e2, root, attachToRoot, component);
  }

  @NonNull
  public static MarketOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attach is false, so the returned root view is not in any hierarchy
    // until the caller adds it.
    return ViewDataBinding.<MarketOptionsBinding>inflateInternal(inflater, R.layout.e2, null, false, component);
  }

  public static MarketOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MarketOptionsBinding) bind(component, view, R.layout.e2);
  }
}
