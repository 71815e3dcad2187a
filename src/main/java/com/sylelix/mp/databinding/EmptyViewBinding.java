/*
 * Declares the three views of the empty_view layout: its root LinearLayout, an inner LinearLayout
 * and a TextView. The static inflate overloads fill in the default component when none is passed
 * and inflate R.layout.empty_view through ViewDataBinding. The bind methods wrap a view that
 * already holds this layout.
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

import com.sylelix.mp.R;

/**
 * The empty-list placeholder included by list screens.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
  /**
   * Refers to the layout's root; in EmptyViewBindingImpl the same view also fills mboundView0.
   */
  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Filled from slot 2 of the mapped views, which is the view with id R.id.empty_text.
   */
  @NonNull
  public final TextView emptyText;

  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyRoot,
      LinearLayout emptyView,
      TextView emptyText) {
    // The superclass keeps the root and the component; the final view fields are assigned only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRoot = emptyRoot;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses root only for layout parameters unless attachToRoot is true, in which case the view is
    // added to it.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from R.layout.empty_view.
    return (EmptyViewBinding) bind(component, view, R.layout.empty_view);
  }
}
