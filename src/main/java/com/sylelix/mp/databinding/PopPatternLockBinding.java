/*
 * Abstract holder for four views of R.layout.F, a BaseBar, two TextViews and a
 * SkinPatternLockerView, plus static factories for that layout. Each inflate and bind overload
 * ends in a ViewDataBinding helper, which creates the concrete subclass for R.layout.F and passes
 * it the views found in the tree. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import views.BaseBar;
import views.skinView.SkinPatternLockerView;

import com.sylelix.mp.R;

/**
 * Gesture password check: title bar, prompt, pattern and the forgotten-password link.
 */
public abstract class PopPatternLockBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolBarGesture;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SkinPatternLockerView patternLockView;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Called only by the concrete subclass with the views in this order; the final fields keep them
   * for the binding's whole life.
   */
  protected PopPatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolBarGesture,
      TextView tvTitle,
      SkinPatternLockerView patternLockView,
      TextView forgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBarGesture = toolBarGesture;
    this.tvTitle = tvTitle;
    this.patternLockView = patternLockView;
    this.forgetPassword = forgetPassword;
  }

  @NonNull
  public static PopPatternLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the tree's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPatternLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPatternLockBinding>inflateInternal(inflater, R.layout.F, root, attachToRoot, component);
  }

  @NonNull
  public static PopPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPatternLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopPatternLockBinding>inflateInternal(inflater, R.layout.F, null, false, component);
  }

  public static PopPatternLockBinding bind(@NonNull View view) {
    // The view must be the root of an inflated R.layout.F; the helper's result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPatternLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopPatternLockBinding) bind(component, view, R.layout.F);
  }
}
