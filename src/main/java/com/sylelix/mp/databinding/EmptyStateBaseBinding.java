/*
 * Holds the handles of the empty_state_base layout: two included empty-view bindings and a
 * RecyclerView. The static inflate and bind methods resolve a component, using
 * DataBindingUtil.getDefaultComponent() when none is given. They pass it, with
 * R.layout.empty_state_base, to ViewDataBinding, which creates the binding.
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

import com.sylelix.mp.R;

/**
 * A list with the empty-list placeholder.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {
  /**
   * Both empty-view fields are bindings of the empty_view layout, which is included twice, so each
   * one has its own emptyText.
   */
  @NonNull
  public final EmptyViewBinding emptyState;

  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the two included bindings and then the list, in this order.
   */
  protected EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyState,
      EmptyViewBinding emptyLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static EmptyStateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyStateBaseBinding>inflateInternal(inflater, R.layout.empty_state_base, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStateBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<EmptyStateBaseBinding>inflateInternal(inflater, R.layout.empty_state_base, null, false, component);
  }

  public static EmptyStateBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree instead of inflating a new one.
    return (EmptyStateBaseBinding) bind(component, view, R.layout.empty_state_base);
  }
}
