/*
 * Holds typed references to the eight views of the R.layout.S6 layout and offers static ways to
 * create or attach a binding. There are four LinearLayout rows, each paired with an ImageView. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal, while bind wraps a
 * view that already exists. Each overload without a component argument forwards to its
 * counterpart, passing DataBindingUtil.getDefaultComponent(). The constructor is protected, so
 * instances come from a subclass that locates the views and hands them in.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * Watchlist style choice.
 */
public abstract class OptionStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout option0Layout;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final LinearLayout option1Layout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout option2Layout;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout option3Layout;

  @NonNull
  public final ImageView image3;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * sequence. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected OptionStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout option0Layout,
      ImageView image0,
      LinearLayout option1Layout,
      ImageView image1,
      LinearLayout option2Layout,
      ImageView image2,
      LinearLayout option3Layout,
      ImageView image3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option0Layout = option0Layout;
    this.image0 = image0;
    this.option1Layout = option1Layout;
    this.image1 = image1;
    this.option2Layout = option2Layout;
    this.image2 = image2;
    this.option3Layout = option3Layout;
    this.image3 = image3;
  }

  @NonNull
  public static OptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component-taking overload, which is marked deprecated, so callers need not
    // pick a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and the inflated root view is returned
    // detached.
    return ViewDataBinding.<OptionStyleBinding>inflateInternal(inflater, R.layout.S6, root, attachToRoot, component);
  }

  @NonNull
  public static OptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the root view to a hierarchy.
    return ViewDataBinding.<OptionStyleBinding>inflateInternal(inflater, R.layout.S6, null, false, component);
  }

  public static OptionStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view is expected to be the root of R.layout.S6.
    return (OptionStyleBinding) bind(component, view, R.layout.S6);
  }
}
