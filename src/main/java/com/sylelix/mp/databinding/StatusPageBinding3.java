/*
 * Maps the views of layout R.layout.W0 to final typed fields and offers static inflate and bind
 * factories. Each factory without a component forwards DataBindingUtil.getDefaultComponent() to a
 * deprecated overload. That overload alone calls ViewDataBinding with R.layout.W0.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BackView;
import views.CoolIndicator;
import views.StatusView;

/**
 * Abstract; instances come from the factories below.
 */
public abstract class StatusPageBinding3 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CoolIndicator indicator;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * container and emptyContainer are both FrameLayout, and messageText and retryText are both
   * TextView. A swapped pair still compiles but leaves each field pointing at the other view.
   */
  protected StatusPageBinding3(Object component, View root, int localFieldCount,
      BackView backView, ImageButton closeButton, FrameLayout container, ImageView iconImage,
      TextView messageText, CoolIndicator indicator, StatusView statusView, TextView retryText,
      FrameLayout emptyContainer) {
    // ViewDataBinding receives component, root and localFieldCount before the fields are assigned.
    super(component, root, localFieldCount);
    this.backView = backView;
    this.closeButton = closeButton;
    this.container = container;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.indicator = indicator;
    this.statusView = statusView;
    this.retryText = retryText;
    this.emptyContainer = emptyContainer;
  }

  @NonNull
  public static StatusPageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, a non-null root
    // only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.W0, root, attachToRoot, component);
  }

  @NonNull
  public static StatusPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.W0, null, false, component);
  }

  public static StatusPageBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusPageBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the binding found for the view is not a StatusPageBinding3.
    return (StatusPageBinding3) ViewDataBinding.bind(component, view, R.layout.W0);
  }
}
