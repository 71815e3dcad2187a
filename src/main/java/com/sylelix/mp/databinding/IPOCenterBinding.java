/*
 * Holds four view references for layout C6 and the static factories that create the binding. The
 * inflate overloads load the layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * tree already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, and the constructor stores
 * the views a subclass has resolved.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * The IPO centre notice with its do-not-show-again check.
 */
public abstract class IPOCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout checkArea;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView closeButton;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores each view
   * unchanged. The fields are final and marked NonNull, so the subclass must resolve all four
   * before calling.
   */
  protected IPOCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText,
      LinearLayout checkArea,
      ImageView checkImage,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.checkArea = checkArea;
    this.checkImage = checkImage;
    this.closeButton = closeButton;
  }

  @NonNull
  public static IPOCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IPOCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout C6 into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<IPOCenterBinding>inflateInternal(inflater, R.layout.C6, root, attachToRoot, component);
  }

  @NonNull
  public static IPOCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IPOCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, so the caller has to add the returned root to a
    // container.
    return ViewDataBinding.<IPOCenterBinding>inflateInternal(inflater, R.layout.C6, null, false, component);
  }

  public static IPOCenterBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IPOCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout C6 on an existing view tree instead of inflating.
    return (IPOCenterBinding) bind(component, view, R.layout.C6);
  }
}
