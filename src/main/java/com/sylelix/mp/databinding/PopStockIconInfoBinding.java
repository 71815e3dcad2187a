/*
 * Abstract holder for eleven views of R.layout.pop_stock_icon_info: two LinearLayouts, two
 * ImageViews and seven TextViews, plus static factories for that layout. Each inflate and bind
 * overload ends in a ViewDataBinding helper, which creates the concrete subclass for the layout id
 * and passes it the views it found. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so both paths build
 * the same binding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

/**
 * Stock icon info: market and quote level, exchange, quote tag, finance and short marks, security type.
 */
public abstract class PopStockIconInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout greyFlagView;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView quoteTagView;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView financeView;

  @NonNull
  public final TextView shortView;

  @NonNull
  public final LinearLayout securityTypeLayout;

  @NonNull
  public final TextView tvSecurityType;

  /**
   * The subclass passes views in exactly this parameter order, slot 1 first; greyFlagView gets the
   * view the subclass finds under R.id.level_entry. Reordering parameters without changing the
   * subclass would put views in the wrong fields or fail a cast.
   */
  protected PopStockIconInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout greyFlagView,
      ImageView ivMarket,
      TextView tvMarket,
      ImageView ivLevel,
      TextView tvLevel,
      TextView quoteTagView,
      TextView tvExchange,
      TextView financeView,
      TextView shortView,
      LinearLayout securityTypeLayout,
      TextView tvSecurityType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greyFlagView = greyFlagView;
    this.ivMarket = ivMarket;
    this.tvMarket = tvMarket;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
    this.quoteTagView = quoteTagView;
    this.tvExchange = tvExchange;
    this.financeView = financeView;
    this.shortView = shortView;
    this.securityTypeLayout = securityTypeLayout;
    this.tvSecurityType = tvSecurityType;
  }

  @NonNull
  public static PopStockIconInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the tree's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStockIconInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads and the bind overload name R.layout.pop_stock_icon_info,
    // so a change of layout id touches all three.
    return ViewDataBinding.<PopStockIconInfoBinding>inflateInternal(inflater, R.layout.pop_stock_icon_info, root, attachToRoot, component);
  }

  @NonNull
  public static PopStockIconInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStockIconInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopStockIconInfoBinding>inflateInternal(inflater, R.layout.pop_stock_icon_info, null, false, component);
  }

  public static PopStockIconInfoBinding bind(@NonNull View view) {
    // The view must be the root of an inflated R.layout.pop_stock_icon_info; the helper's result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopStockIconInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopStockIconInfoBinding) bind(component, view, R.layout.pop_stock_icon_info);
  }
}
