/*
 * Abstract binding for layout fragment_simulate_trade with seven views: TextViews tvStartDate and
 * tvEndDate, an EditText etKeyword, an ImageView ivClear, a SmartRefreshLayout, a RecyclerView and
 * a plain View emptyView. The subclass passes mapBindings slots 1 to 7 in that order to the
 * protected constructor, which stores them in final fields. All the static inflate and bind
 * overloads reach inflateInternal or ViewDataBinding.bind with R.layout.fragment_simulate_trade.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.sylelix.mp.R;

/**
 * Simulated trade records with date range and keyword filters.
 */
public abstract class FragmentSimulateTradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so the Impl's cast accepts whatever view class the layout uses here.
   */
  @NonNull
  public final View emptyView;

  /**
   * Parameter order follows slots 1 to 7 in the Impl; a new view must be added here and there in
   * the same position.
   */
  protected FragmentSimulateTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStartDate,
      TextView tvEndDate,
      EditText etKeyword,
      ImageView ivClear,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.etKeyword = etKeyword;
    this.ivClear = ivClear;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static FragmentSimulateTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulateTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulateTradeBinding>inflateInternal(inflater, R.layout.fragment_simulate_trade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimulateTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulateTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulateTradeBinding>inflateInternal(inflater, R.layout.fragment_simulate_trade, null, false, component);
  }

  public static FragmentSimulateTradeBinding bind(@NonNull View view) {
    // Same pattern for bind: the default component, then the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulateTradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSimulateTradeBinding) bind(component, view, R.layout.fragment_simulate_trade);
  }
}
