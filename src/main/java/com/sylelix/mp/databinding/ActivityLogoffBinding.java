/*
 * Declares the three views of the account closing layout and the static factories that produce a
 * binding for R.layout.X. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those hand R.layout.X to
 * inflateInternal or to ViewDataBinding.bind. The concrete subclass assigns the three final fields
 * through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.BaseBar;
import views.CoolIndicator;

import com.sylelix.mp.R;

/**
 * Account closing page that holds a web view.
 */
public abstract class ActivityLogoffBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final CoolIndicator loadingBar;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Only a subclass calls this, with views it has already located and cast. The local field count
   * is passed through to ViewDataBinding unchanged.
   */
  protected ActivityLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      CoolIndicator loadingBar,
      FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLogoffBinding>inflateInternal(inflater, R.layout.X, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the returned root is in no ViewGroup
    // and its layout parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityLogoffBinding>inflateInternal(inflater, R.layout.X, null, false, component);
  }

  public static ActivityLogoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.X, so the created binding is
    // an ActivityLogoffBinding.
    return (ActivityLogoffBinding) bind(component, view, R.layout.X);
  }
}
