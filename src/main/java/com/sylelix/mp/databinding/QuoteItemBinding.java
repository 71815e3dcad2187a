/*
 * Holds typed references to the five text views of the quote_item layout and the static factories
 * that inflate that layout or wrap a view already inflated from it. Overloads without a component
 * use the library's default one. The fields are final and set once by the constructor in parameter
 * order.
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
 * One quote row.
 */
public abstract class QuoteItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockPrice;

  @NonNull
  public final TextView stockDiff;

  @NonNull
  public final TextView stockPer;

  /**
   * A subclass passes name, code, price, diff and per views in exactly this order; since all five
   * are TextView, a swapped argument would compile and put text in the wrong view.
   */
  protected QuoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stockName,
      TextView stockCode,
      TextView stockPrice,
      TextView stockDiff,
      TextView stockPer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockName = stockName;
    this.stockCode = stockCode;
    this.stockPrice = stockPrice;
    this.stockDiff = stockDiff;
    this.stockPer = stockPer;
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the parent given as root receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuoteItemBinding>inflateInternal(inflater, R.layout.quote_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuoteItemBinding>inflateInternal(inflater, R.layout.quote_item, null, false, component);
  }

  public static QuoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a quote_item layout; the cast assumes the library returns the
    // binding mapped to that layout id.
    return (QuoteItemBinding) bind(component, view, R.layout.quote_item);
  }
}
