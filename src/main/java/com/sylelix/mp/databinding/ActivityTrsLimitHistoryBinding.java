/*
 * Declares the views of R.layout.S0: a BaseBar, a SmartRefreshLayout, a RecyclerView and
 * emptyInclude, which is the nested EmptyViewBinding of an included layout rather than a plain
 * view. It also offers static factories. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads, which call inflateInternal or bind
 * with R.layout.S0. The protected constructor assigns all four fields.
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
 * TRS limit applications.
 */
public abstract class ActivityTrsLimitHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view. Its views are reached through it, and the subclass ties
   * its pending work to this binding.
   */
  @NonNull
  public final EmptyViewBinding emptyInclude;

  /**
   * The subclass fills these from bindings slots 1 to 4, the last being the include's binding.
   */
  protected ActivityTrsLimitHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar statusView,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      EmptyViewBinding emptyInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyInclude = emptyInclude;
  }

  @NonNull
  public static ActivityTrsLimitHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrsLimitHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTrsLimitHistoryBinding>inflateInternal(inflater, R.layout.S0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrsLimitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrsLimitHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving placement to the caller.
    return ViewDataBinding.<ActivityTrsLimitHistoryBinding>inflateInternal(inflater, R.layout.S0, null, false, component);
  }

  public static ActivityTrsLimitHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrsLimitHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.S0.
    return (ActivityTrsLimitHistoryBinding) bind(component, view, R.layout.S0);
  }
}
