/*
 * Binds layout R.layout.v8, whose one bound view is a DinTextView exposed as content. Each static
 * factory ends in either inflateInternal or the ViewDataBinding bind call. The shorter overloads
 * fill in DataBindingUtil's default component, and the two-argument inflate also passes a null
 * parent with no attachment. The class is abstract, so what these calls return is a concrete
 * subclass chosen for that layout.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class DinTextBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final DinTextView content;

  protected DinTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here by the subclass constructor and final afterwards, so callers always see the
    // same view.
    this.content = content;
  }

  @androidx.annotation.NonNull
  public static DinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the overload at the next method, which passes a null parent and attachToParent
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.v8, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.v8, null, false, component);
  }

  @Deprecated
  public static DinTextBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The layout id tells the lookup which binding to build for this view. The cast assumes that
    // lookup yields a DinTextBinding.
    return (DinTextBinding)bind(component, view, R.layout.v8);
  }

  @androidx.annotation.NonNull
  public static DinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DinTextBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
