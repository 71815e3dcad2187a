/*
 * Holds eleven TextView references from R.layout.U6 and static helpers that create or attach the
 * binding. The inflate overloads call ViewDataBinding.inflateInternal with that layout, and bind
 * wraps an existing root view. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the one that takes it. The protected constructor
 * receives the views from a subclass in field order.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * Simulated order confirmation.
 */
public abstract class OrderSimulatePopBinding extends ViewDataBinding {
  @NonNull
  public final TextView G3;

  @NonNull
  public final TextView H3;

  @NonNull
  public final TextView I3;

  @NonNull
  public final TextView J3;

  @NonNull
  public final TextView K3;

  @NonNull
  public final TextView L3;

  @NonNull
  public final TextView M3;

  @NonNull
  public final TextView O3;

  @NonNull
  public final TextView P3;

  @NonNull
  public final TextView R3;

  @NonNull
  public final TextView S3;

  /**
   * The eleven TextViews are assigned positionally. Because all share one type, swapping two
   * arguments in a subclass silently swaps the fields instead of failing.
   */
  protected OrderSimulatePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView G3,
      TextView H3,
      TextView I3,
      TextView J3,
      TextView K3,
      TextView L3,
      TextView M3,
      TextView O3,
      TextView P3,
      TextView R3,
      TextView S3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.G3 = G3;
    this.H3 = H3;
    this.I3 = I3;
    this.J3 = J3;
    this.K3 = K3;
    this.L3 = L3;
    this.M3 = M3;
    this.O3 = O3;
    this.P3 = P3;
    this.R3 = R3;
    this.S3 = S3;
  }

  @NonNull
  public static OrderSimulatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSimulatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. False with a non-null root only
    // borrows root's layout params.
    return ViewDataBinding.<OrderSimulatePopBinding>inflateInternal(inflater, R.layout.U6, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSimulatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSimulatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<OrderSimulatePopBinding>inflateInternal(inflater, R.layout.U6, null, false, component);
  }

  public static OrderSimulatePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSimulatePopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.U6.
    return (OrderSimulatePopBinding) bind(component, view, R.layout.U6);
  }
}
