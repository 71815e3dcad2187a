/*
 * Holds four TextView references, plus static factories that inflate R.layout.market_flow_period
 * or bind an existing view to it as this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads, which give the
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
 * Market flow: one channel's title and its net flow over 5, 20 and 60 days.
 */
public abstract class MarketFlowPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wuri;

  @NonNull
  public final TextView ershiri;

  @NonNull
  public final TextView liushishi;

  protected MarketFlowPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView wuri,
      TextView ershiri,
      TextView liushishi) {
    super(_bindingComponent, _root, _localFieldCount);
    // All four views are TextView and are stored by position, so a subclass must keep this order
    // (title, wuri, ershiri, liushishi); a swap still compiles.
    this.title = title;
    this.wuri = wuri;
    this.ershiri = ershiri;
    this.liushishi = liushishi;
  }

  @NonNull
  public static MarketFlowPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketFlowPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketFlowPeriodBinding>inflateInternal(inflater, R.layout.market_flow_period, root, attachToRoot, component);
  }

  @NonNull
  public static MarketFlowPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketFlowPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attach, so the inflated root has no parent.
    return ViewDataBinding.<MarketFlowPeriodBinding>inflateInternal(inflater, R.layout.market_flow_period, null, false, component);
  }

  public static MarketFlowPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketFlowPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for the layout id is cast to this type.
    return (MarketFlowPeriodBinding) bind(component, view, R.layout.market_flow_period);
  }
}
