/*
 * Holds the eleven views of the R.layout.u screen as final public fields and gives static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.u. The data binding mapper picks the
 * concrete subclass, which fills the fields through the protected constructor. Callers can rely on
 * the fields only after one of these factories has returned.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.BaseBar;

import com.sylelix.mp.R;

/**
 * TRS stock limit application.
 */
public abstract class ActivityTrsStockLimitBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView ivMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final LinearLayout layoutCache;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Only a subclass calls this, and it must pass the views in exactly this order. The Impl class
   * casts its mapped slots 1 to 11 in this same sequence, so reordering these parameters alone
   * would put views in the wrong fields or make a cast fail.
   */
  protected ActivityTrsStockLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      TextView tvHeader,
      TextView ivMarket,
      TextView tvName,
      TextView tvSymbol,
      LinearLayout layoutCache,
      EditText etAmount,
      TextView tvCurrency,
      TextView tvEstimate,
      TextView btnHistory,
      TextView btnSubmit) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityTrsStockLimitBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvHeader = tvHeader;
    this.ivMarket = ivMarket;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
    this.layoutCache = layoutCache;
    this.etAmount = etAmount;
    this.tvCurrency = tvCurrency;
    this.tvEstimate = tvEstimate;
    this.btnHistory = btnHistory;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ActivityTrsStockLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrsStockLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, and a null root
    // means no parent layout params are applied.
    return ViewDataBinding.<ActivityTrsStockLimitBinding>inflateInternal(inflater, R.layout.u, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrsStockLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, so the result is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrsStockLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrsStockLimitBinding>inflateInternal(inflater, R.layout.u, null, false, component);
  }

  /**
   * Wraps an already inflated view of R.layout.u instead of inflating a new tree.
   */
  public static ActivityTrsStockLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrsStockLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast depends on the mapper having
    // built this type for R.layout.u.
    return (ActivityTrsStockLimitBinding) bind(component, view, R.layout.u);
  }
}
