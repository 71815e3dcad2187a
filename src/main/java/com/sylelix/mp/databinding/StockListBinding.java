/*
 * Holds six views of layout r2 (two LinearLayouts, each paired with an ImageView, plus a
 * RecyclerView and a plain View) and offers static factories that inflate r2 or bind to a view
 * inflated from it. The fields are final and are filled once by the protected constructor. The
 * layout's implementing binding calls that constructor with the views it found.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

/**
 * A sortable stock list.
 */
public abstract class StockListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout priceSort;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final LinearLayout gainSort;

  @NonNull
  public final ImageView gainSortIcon;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed only as View, so callers get the base View API without a cast.
   */
  @NonNull
  public final View emptyView;

  /**
   * Argument order must match the slot order the implementing class passes: priceSort,
   * priceSortIcon, gainSort, gainSortIcon, rv, emptyView.
   */
  protected StockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout priceSort,
      ImageView priceSortIcon,
      LinearLayout gainSort,
      ImageView gainSortIcon,
      RecyclerView rv,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceSort = priceSort;
    this.priceSortIcon = priceSortIcon;
    this.gainSort = gainSort;
    this.gainSortIcon = gainSortIcon;
    this.rv = rv;
    this.emptyView = emptyView;
  }

  @NonNull
  public static StockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), which is null unless a default was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.r2; attachToRoot true adds the tree
    // to root, false uses root only for layout parameters.
    return ViewDataBinding.<StockListBinding>inflateInternal(inflater, R.layout.r2, root, attachToRoot, component);
  }

  @NonNull
  public static StockListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the r2 root's XML layout parameters are dropped until the view is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockListBinding>inflateInternal(inflater, R.layout.r2, null, false, component);
  }

  public static StockListBinding bind(@NonNull View view) {
    // Expects the root view of an inflated r2 layout; ViewDataBinding.bind resolves the binding by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockListBinding) bind(component, view, R.layout.r2);
  }
}
