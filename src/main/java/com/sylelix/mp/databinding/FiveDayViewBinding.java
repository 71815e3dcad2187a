/*
 * Wraps layout T2, whose only exposed view is fiveDayView, in a data binding created either by
 * inflating T2 or by binding a tree already built from it. Each creation path ends in a
 * ViewDataBinding call that carries the id T2, with either the caller's component or
 * DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.chart.FiveDayView;

public abstract class FiveDayViewBinding extends ViewDataBinding {

  @NonNull
  public final FiveDayView fiveDayView;

  protected FiveDayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FiveDayView fiveDayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveDayView = fiveDayView;
  }

  public static FiveDayViewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiveDayViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // A null component is accepted and passed straight to the runtime along with the id T2.
    return (FiveDayViewBinding)ViewDataBinding.bind(component, view, R.layout.T2);
  }

  @NonNull
  public static FiveDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiveDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout params for the inflated root. With a null root, neither happens.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiveDayViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FiveDayViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.T2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FiveDayViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FiveDayViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.T2, null, false, component);
  }
}
