/*
 * Holds three TextView references, plus static factories that inflate R.layout.market_flow_amount
 * or bind an existing view to it as this type. The component-free overloads fetch
 * DataBindingUtil.getDefaultComponent() and hand off to the @Deprecated overloads, which give the
 * layout id to ViewDataBinding.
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
 * Market flow: one channel's name, its remaining quota and its net inflow today.
 */
public abstract class MarketFlowAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView G3;

  @NonNull
  public final TextView H3;

  @NonNull
  public final TextView I3;

  protected MarketFlowAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView G3,
      TextView H3,
      TextView I3) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views are taken by position and share one type, so a subclass must pass them in
    // the declared order; a mix-up still compiles.
    this.G3 = G3;
    this.H3 = H3;
    this.I3 = I3;
  }

  @NonNull
  public static MarketFlowAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketFlowAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to root; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<MarketFlowAmountBinding>inflateInternal(inflater, R.layout.market_flow_amount, root, attachToRoot, component);
  }

  @NonNull
  public static MarketFlowAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketFlowAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MarketFlowAmountBinding>inflateInternal(inflater, R.layout.market_flow_amount, null, false, component);
  }

  public static MarketFlowAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketFlowAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a general ViewDataBinding for the layout id, which is cast to this type.
    return (MarketFlowAmountBinding) bind(component, view, R.layout.market_flow_amount);
  }
}
