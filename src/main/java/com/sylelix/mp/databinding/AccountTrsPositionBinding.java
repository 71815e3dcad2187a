/*
 * Declares a position count label, a SmartRefreshLayout and a RecyclerView for
 * R.layout.account_trs_position, plus the static factories. Each inflate or bind without a
 * component passes DataBindingUtil's default component to a deprecated overload. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the
 * result to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * TRS account: the position page, its count and its list.
 */
public abstract class AccountTrsPositionBinding extends ViewDataBinding {
  @NonNull
  public final TextView positionCountView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView positionList;

  protected AccountTrsPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView positionCountView,
      SmartRefreshLayout refreshLayout,
      RecyclerView positionList) {
    // The base class receives the component, root and field count before the views are stored, so
    // each final field is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.positionCountView = positionCountView;
    this.refreshLayout = refreshLayout;
    this.positionList = positionList;
  }

  @NonNull
  public static AccountTrsPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountTrsPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout parameters.
    return ViewDataBinding.<AccountTrsPositionBinding>inflateInternal(inflater, R.layout.account_trs_position, root, attachToRoot, component);
  }

  @NonNull
  public static AccountTrsPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountTrsPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountTrsPositionBinding>inflateInternal(inflater, R.layout.account_trs_position, null, false, component);
  }

  public static AccountTrsPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountTrsPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding class from the layout id passed here.
    return (AccountTrsPositionBinding) bind(component, view, R.layout.account_trs_position);
  }
}
