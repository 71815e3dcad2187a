/*
 * Inflates or binds the R.layout.d2 layout without keeping any view handle, so callers reach its
 * views only through the root held by ViewDataBinding. The non-deprecated inflate and bind
 * overloads take DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call ViewDataBinding.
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

/**
 * A plain layout shown as it is, with no views looked up.
 */
public abstract class FragmentLayoutBinding extends ViewDataBinding {

  /**
   * Only passes the root, component and field count to ViewDataBinding, since there are no fields
   * to set.
   */
  protected FragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentLayoutBinding>inflateInternal(inflater, R.layout.d2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no container, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentLayoutBinding>inflateInternal(inflater, R.layout.d2, null, false, component);
  }

  public static FragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing R.layout.d2 tree rather than inflating a new one.
    return (FragmentLayoutBinding) bind(component, view, R.layout.d2);
  }
}
