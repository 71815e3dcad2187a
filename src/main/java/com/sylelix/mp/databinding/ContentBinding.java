/*
 * Declares a binding holder for layout R.layout.D that exposes one view, contentView, and every
 * entry point ends in ViewDataBinding, which builds the instance that is cast here. The overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final View contentView;

  /**
   * Stores the view a subclass has already located; _localFieldCount goes to ViewDataBinding,
   * which sizes its observed-field slots by it.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @androidx.annotation.NonNull
  public static ContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the new view is added to root; root may be null, and then no parent
    // layout params apply.
    return ((ContentBinding)ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.D, root, attachToRoot, component));
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Always inflates detached, so the caller must add the root view to a hierarchy.
    return ((ContentBinding)ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.D, null, false, component));
  }

  public static ContentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps a view already inflated from layout D instead of inflating it again.
    return ((ContentBinding)ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.D));
  }
}
