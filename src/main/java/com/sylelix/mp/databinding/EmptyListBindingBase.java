/*
 * Declares the view handles of the R.layout.N0 screen: a title bar, an included empty-view
 * binding, a RecyclerView and a SmartRefreshLayout. Each inflate overload that takes no component
 * fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which
 * inflates R.layout.N0 through ViewDataBinding. The bind methods do the same for a view tree that
 * is already inflated.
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
 * View references of the layout that EmptyListBinding binds.
 */
public abstract class EmptyListBindingBase extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  /**
   * Holds the binding of an included layout, not a view, and that layout's own views are reached
   * through it.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected EmptyListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      EmptyViewBinding emptyView,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells the superclass how many observable fields a subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static EmptyListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<EmptyListBindingBase>inflateInternal(inflater, R.layout.N0, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<EmptyListBindingBase>inflateInternal(inflater, R.layout.N0, null, false, component);
  }

  public static EmptyListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyListBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from R.layout.N0 and casts the result to this type.
    return (EmptyListBindingBase) bind(component, view, R.layout.N0);
  }
}
