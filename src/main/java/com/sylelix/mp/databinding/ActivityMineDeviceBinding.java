/*
 * Holds F3, H3 and G3, typed as a BaseBar, a SmartRefreshLayout and a RecyclerView, for the layout
 * R.layout.t, plus factories that create the binding. The three-argument and one-argument inflate
 * calls supply DataBindingUtil's default component. They then delegate to the deprecated
 * overloads, which call inflateInternal with R.layout.t. bind(View) follows the same route for a
 * view that is already inflated.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Signed-in devices.
 */
public abstract class ActivityMineDeviceBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar F3;

  @NonNull
  public final SmartRefreshLayout H3;

  @NonNull
  public final RecyclerView G3;

  /**
   * Parameter order is F3, H3, G3, which the subclass fills from bindings slots 1, 2 and 3.
   */
  protected ActivityMineDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar F3,
      SmartRefreshLayout H3,
      RecyclerView G3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.H3 = H3;
    this.G3 = G3;
  }

  @NonNull
  public static ActivityMineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMineDeviceBinding>inflateInternal(inflater, R.layout.t, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy.
    return ViewDataBinding.<ActivityMineDeviceBinding>inflateInternal(inflater, R.layout.t, null, false, component);
  }

  public static ActivityMineDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an existing view against R.layout.t.
    return (ActivityMineDeviceBinding) bind(component, view, R.layout.t);
  }
}
