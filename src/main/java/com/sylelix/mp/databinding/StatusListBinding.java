/*
 * Gives typed access to layout R.layout.H0: a root LinearLayout, a statusPanel held as a
 * StatusBackBinding, a RecyclerView, a SmartRefreshLayout and an emptyText TextView. Static
 * factories bind an existing view or inflate the layout, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). The constructor stores what it receives in final fields.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so instances come only from the static factories.
 */
public abstract class StatusListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Unlike the other fields, statusPanel is typed StatusBackBinding rather than a View, so the
   * views it covers are reached through that object.
   */
  @NonNull
  public final StatusBackBinding statusPanel;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  protected StatusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, StatusBackBinding statusPanel, RecyclerView itemList,
      SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusPanel = statusPanel;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public static StatusListBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusListBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.H0 being the layout tied to this class.
    return (StatusListBinding)ViewDataBinding.bind(component, view, R.layout.H0);
  }

  @NonNull
  public static StatusListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatusListBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusListBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to a non-null parent; with false, parent only
    // supplies layout parameters.
    return (StatusListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.H0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StatusListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout parameters.
    return (StatusListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.H0, null, false, component);
  }
}
