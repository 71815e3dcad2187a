/*
 * Abstract holder for eleven views of R.layout.s0: a BaseBar, a news block of a LinearLayout and
 * three TextViews, two clickable sort areas each with an icon, and a SmartRefreshLayout around a
 * RecyclerView. The static inflate and bind overloads end in a ViewDataBinding helper, which
 * creates the concrete subclass for R.layout.s0 and passes it the views it found. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Plate detail: its news and its sortable stock list.
 */
public abstract class PlateDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final TextView newsTitleView;

  @NonNull
  public final TextView newsSourceView;

  @NonNull
  public final TextView newsContentView;

  @NonNull
  public final LinearLayout sortViewA;

  @NonNull
  public final ImageView sortIconA;

  @NonNull
  public final LinearLayout sortViewB;

  @NonNull
  public final ImageView sortIconB;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes views in exactly this parameter order; sortViewA and sortIconA come from
   * slots 6 and 7, and sortViewB and sortIconB from slots 8 and 9. Reordering the parameters
   * without changing the subclass would put views in the wrong fields or fail a cast.
   */
  protected PlateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      LinearLayout newsLayout,
      TextView newsTitleView,
      TextView newsSourceView,
      TextView newsContentView,
      LinearLayout sortViewA,
      ImageView sortIconA,
      LinearLayout sortViewB,
      ImageView sortIconB,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.newsLayout = newsLayout;
    this.newsTitleView = newsTitleView;
    this.newsSourceView = newsSourceView;
    this.newsContentView = newsContentView;
    this.sortViewA = sortViewA;
    this.sortIconA = sortIconA;
    this.sortViewB = sortViewB;
    this.sortIconB = sortIconB;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PlateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the tree's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads name R.layout.s0, so changing the layout id means changing
    // both of them and the bind overload below.
    return ViewDataBinding.<PlateDetailBinding>inflateInternal(inflater, R.layout.s0, root, attachToRoot, component);
  }

  @NonNull
  public static PlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlateDetailBinding>inflateInternal(inflater, R.layout.s0, null, false, component);
  }

  public static PlateDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated R.layout.s0; the helper's result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlateDetailBinding) bind(component, view, R.layout.s0);
  }
}
