/*
 * Gives typed access to six views of layout i7, and can be obtained in two ways: by inflating the
 * layout fresh or by binding to a view tree already inflated from it. Every entry point ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the id i7, and the concrete binding
 * that comes back is cast to this abstract type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they act like their deprecated twins called with that
 * default.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.CircleProgressView;
import views.DinTextView;

public abstract class CircleProgressBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DinTextView valueText;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  protected CircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, DinTextView valueText, CircleProgressView progressView,
      FrameLayout progressContainer, TextView leftText, TextView rightText) {
    // Java runs this base constructor before any field below is assigned, so the six view
    // references are only set once this constructor has returned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.progressView = progressView;
    this.progressContainer = progressContainer;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public static CircleProgressBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleProgressBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the concrete binding by the id i7, so the view passed in must be the root
    // of a tree inflated from that layout.
    return (CircleProgressBinding)ViewDataBinding.bind(component, view, R.layout.i7);
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CircleProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is returned unattached and its root gets no layout
    // params from a container, so the caller must add getRoot() itself.
    return (CircleProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i7, null, false, component);
  }
}
